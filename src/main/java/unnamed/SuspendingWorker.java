package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Runs a suspend block (a suspend function of one argument) on an input. execute(input, retry, cont)
 * returns the block's value, or COROUTINE_SUSPENDED; when retry is true a failure is retried once
 * with the same input. A SuspendResume frame with the sign bit set in scope resumes the call, and
 * then the input comes from the frame.
 */
public final class SuspendingWorker {
    public final Function2 block;

    public SuspendingWorker(Function2 block) {
        this.block = block;
    }

    public Object execute(Object input, boolean retry, ContinuationFrame completion) {
        SuspendResume frame;
        if (completion instanceof SuspendResume && ((SuspendResume) completion).delegate == this
                && (((SuspendResume) completion).scope & Integer.MIN_VALUE) != 0) {
            frame = (SuspendResume) completion;
            frame.scope &= Integer.MAX_VALUE;
            Object result = frame.result;
            if (!(result instanceof Result.Failure)) {
                return result;
            }
            if (!frame.spilled.retry) {
                ResultKt.throwOnFailure(result);
            }
            frame.spilled = new SpilledValue(frame.spilled.input, false);
        } else {
            frame = new SuspendResume(this, completion);
            frame.spilled = new SpilledValue(input, retry);
        }
        while (true) {
            frame.scope = 1;
            try {
                return block.invoke(frame.spilled.input, frame);
            } catch (Throwable th) {
                if (!frame.spilled.retry) {
                    throw th;
                }
                frame.spilled = new SpilledValue(frame.spilled.input, false);
            }
        }
    }
}
