package app.shared;

import androidx.recyclerview.widget.x_2;

/**
 * j() always returns -1, and the superclass receives null.
 */
public final class FixedTypeAdapter extends x_2 {
    @Override
    public final int j() {
        return -1;
    }

    protected FixedTypeAdapter() {
        super(null);
    }
}
