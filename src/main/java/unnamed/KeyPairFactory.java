package unnamed;

/**
 * The options argument is ignored, and every call returns a new, separate holder.
 */
public class KeyPairFactory implements ObjectFactory {
    public KeyPairFactory(final FactoryOptions factoryOptions) {
    }
    
    @Override
    public Object create() {
        return new KeyPairHolder<>();
    }
}
