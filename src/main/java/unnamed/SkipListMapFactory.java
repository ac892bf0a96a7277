package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements ObjectFactory {

	public SkipListMapFactory(FactoryOptions options) {

	}

	@Override
	public Object create() {
		return new ConcurrentSkipListMap<>();
	}
}
