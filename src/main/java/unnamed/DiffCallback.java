package unnamed;

import android.support.v7.util.ListUpdateCallback;

import java.util.Comparator;

public abstract class DiffCallback<T2> implements Comparator<T2>, ListUpdateCallback {
    /**
     * Similar to {@link Comparator#compare(Object, Object)}, should compare two and return how they
     * should be ordered.
     *
     * @param o1 The first object to compare.
     * @param o2 The second object to compare.
     * @return a negative integer, zero, or a positive integer as the first argument is less than,
     * equal to, or greater than the second.
     */
    abstract public int compare(T2 o1, T2 o2);

    /**
     * Decides whether two objects represent the same item, even if they are not the same instance.
     *
     * @param item1 The first item to check.
     * @param item2 The second item to check.
     * @return True if the two items represent the same object or false if they are different.
     * @see #areContentsTheSame(Object, Object)
     */
    abstract public boolean areItemsTheSame(T2 item1, T2 item2);

    /**
     * Decides whether two objects have the same data.
     *
     * @param oldItem The previous representation of the object.
     * @param newItem The new object that replaces the previous one.
     * @return True if the contents of the items are the same or false if they are different.
     */
    abstract public boolean areContentsTheSame(T2 oldItem, T2 newItem);

    /**
     * Returns the payload argument of {@link #onChanged(int, int, Object)}}; none by default.
     *
     * @param oldItem The previous representation of the object.
     * @param newItem The new object that replaces the previous one.
     * @return Any payload to send to the Callback.
     * @see #onChanged(int, int, Object)
     */
    public Object getChangePayload(T2 oldItem, T2 newItem) {
        return null;
    }


    /**
     * Called when a range of items changes its contents.
     *
     * @param position Affected range's first position index.
     * @param count    The number of items which has changed.
     */
    abstract public void onChanged(int position, int count);

    /**
     * Called when a range of items changes its contents, with a payload.
     * <p>
     * Payload is set by {@link #getChangePayload(Object, Object)}} which was be called with
     * the old and new items representations.
     *
     * @param position The position of the item which has been updated.
     * @param count    The number of items which has changed.
     * @param payload  The payload passed by {@link #getChangePayload(Object, Object)}.
     * @see #getChangePayload(Object, Object)
     */
    abstract public void onChanged(int position, int count, Object payload);
}
