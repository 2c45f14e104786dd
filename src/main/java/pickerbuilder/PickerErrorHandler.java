package pickerbuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import picker.ImagePickerBuilder;

/**
 * A failure while starting the picker screen or reading its result goes to the builder's error
 * listener.
 */
public final class PickerErrorHandler implements Function1<Throwable, Unit> {
    public final ImagePickerBuilder builder;

    public PickerErrorHandler(ImagePickerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        if (builder.errorListener != null) {
            builder.errorListener.onError(throwable);
        }
        return Unit.INSTANCE;
    }
}
