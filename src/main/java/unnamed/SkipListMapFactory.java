/*
 * Gson object constructor that returns a new empty ConcurrentSkipListMap on each call; the
 * constructor's argument is ignored.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements ObjectConstructor<Object> {

	public SkipListMapFactory(ConstructorConstructor options) {

	}

	@Override
	public Object construct() {
		return new ConcurrentSkipListMap<>();
	}
}
