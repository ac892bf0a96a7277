/*
 * Registry listener that keeps the owner it was constructed with.
 */
package unnamed;

public class ListenerHolder implements ListenerRegistry.Listener {
    public final ListenerOwner owner;

    public ListenerHolder(ListenerOwner owner) {
        this.owner = owner;
    }
}
