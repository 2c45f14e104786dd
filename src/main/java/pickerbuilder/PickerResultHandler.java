/*
 * Turns the picker activity's result into a call on the builder's selected listener. Nothing is
 * called unless the result is RESULT_OK, carries an Intent and a listener is set; every case
 * returns Unit so Kotlin can use it as a function value.
 */
package pickerbuilder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.gun0912.tedonactivityresult.model.ActivityResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import picker.ImagePickerBuilder;

/**
 * The picker screen's result: on RESULT_OK its selected images go to the builder's listener;
 * a cancelled picker reports nothing.
 */
public final class PickerResultHandler implements Function1<ActivityResult, Unit> {
    public final ImagePickerBuilder builder;

    public PickerResultHandler(ImagePickerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Unit invoke(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() == Activity.RESULT_OK && data != null && builder.selectedListener != null) {
            // An absent extra gives null here, and it is replaced by an empty list, so the
            // listener always gets a non-null list.
            ArrayList<Uri> uris = data.getParcelableArrayListExtra(TedImagePickerActivity.EXTRA_SELECTED_URI_LIST);
            builder.selectedListener.onSelected(uris != null ? uris : new ArrayList<Uri>());
        }
        return Unit.INSTANCE;
    }
}
