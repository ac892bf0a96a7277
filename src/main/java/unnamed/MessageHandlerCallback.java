package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Routes Handler messages to a ThreadWorker by message code.
 */
public class MessageHandlerCallback implements Handler.Callback {
    public final ThreadWorker target;

    public MessageHandlerCallback(ThreadWorker target) {
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case ThreadWorker.MSG_RUN_TASK:
                // A task message carries a Runnable in message.obj, and the cast fails for any other
                // payload.
                target.runAndDelayQuit((Runnable) message.obj);
                return true;
            case ThreadWorker.MSG_QUIT_THREAD:
                target.quitIfIdle();
                return true;
        }
        // Unknown codes are still reported as handled, so they never reach the Handler's own
        // handleMessage.
        return true;
    }

}
