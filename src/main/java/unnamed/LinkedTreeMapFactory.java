/*
 * Gives Gson's object construction a new, empty LinkedTreeMap on every construct call, which keeps
 * entries in insertion order.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

public class LinkedTreeMapFactory implements ObjectConstructor<Object> {
    public LinkedTreeMapFactory(final ConstructorConstructor factoryOptions) {
    }
    
    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }
}
