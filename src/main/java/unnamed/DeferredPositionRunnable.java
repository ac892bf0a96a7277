/*
 * Runnable that captures a holder and a position so that the holder's listener can receive that
 * position later, when the runnable runs.
 */
package unnamed;

public class DeferredPositionRunnable implements Runnable {

    public final PositionBinder.Holder holder;
    public final int position;

    public DeferredPositionRunnable(PositionBinder.Holder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        holder.listener.onPosition(position);
    }
}
