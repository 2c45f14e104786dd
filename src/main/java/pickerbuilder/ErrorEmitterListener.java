package pickerbuilder;

import io.reactivex.SingleEmitter;
import picker.OnErrorListener;

/**
 * Hands a failure of the picker to the Single that started it.
 */
public final class ErrorEmitterListener implements OnErrorListener {
    public final SingleEmitter<?> emitter;

    public ErrorEmitterListener(SingleEmitter<?> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(Throwable throwable) {
        emitter.onError(throwable);
    }
}
