package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

/**
 * The options argument is ignored, and every call returns a new, separate holder.
 */
public class KeyPairFactory implements ObjectConstructor<Object> {
    public KeyPairFactory(final ConstructorConstructor factoryOptions) {
    }
    
    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }
}
