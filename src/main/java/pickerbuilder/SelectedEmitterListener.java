package pickerbuilder;

import android.net.Uri;

import java.util.List;

import io.reactivex.SingleEmitter;
import picker.OnMultiSelectedListener;

/**
 * Hands the images picked in multi-select mode to the Single that started the picker.
 */
public final class SelectedEmitterListener implements OnMultiSelectedListener {
    public final SingleEmitter<List<Uri>> emitter;

    public SelectedEmitterListener(SingleEmitter<List<Uri>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSelected(List<Uri> uriList) {
        emitter.onSuccess(uriList);
    }
}
