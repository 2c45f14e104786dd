/*
 * Connects this module's layout resources and their root-view tags to the generated binding
 * classes for data binding. layoutIds turns a layout resource id into a case number from 1 to 14.
 * getDataBinder uses that number, checks the view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. LayoutTagMap maps the same tag strings back to layout
 * ids. InnerBrLookup turns a variable id into its name by reading BR's public fields through
 * reflection. collectDependencies adds the base-adapters library mapper so that its lookups are
 * also available.
 */
package com.cc.imagetopdf.jpgtopdf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityTedImagePickerBinding;
import app.binding.ClearableImageBinding;
import app.binding.DetailBindingImpl;
import app.binding.FastScrollerBinding;
import app.binding.FolderHeaderBinding;
import app.binding.IconTextBinding;
import app.binding.ImageItemBinding;
import binding.ItemImageBinding;
import app.binding.LayoutTedImagePickerContentBinding;
import app.binding.MainLayoutBinding;
import app.binding.MovieCardBindingImpl;
import app.binding.MovieItemBindingImpl;
import app.binding.SingleImageBindingImpl;
import app.binding.ZoomImageBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three tables must stay in step: each layout needs an entry in layoutIds, a case in
 * getDataBinder and a tag string in LayoutTagMap. If one is missing, lookups for that layout
 * return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource to its case in getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(14);

    static {
        // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
        // to mean "not one of this module's layouts".
        layoutIds.put(R.layout.activity_swap_image, 1);
        layoutIds.put(R.layout.activity_ted_image_picker, 2);
        layoutIds.put(R.layout.activity_zoom_out, 3);
        layoutIds.put(R.layout.item_album, 4);
        layoutIds.put(R.layout.item_gallery_camera, 5);
        layoutIds.put(R.layout.item_gallery_media, 6);
        layoutIds.put(R.layout.item_image, 7);
        layoutIds.put(R.layout.item_selected_media, 8);
        layoutIds.put(R.layout.layout_done_button, 9);
        layoutIds.put(R.layout.layout_scroller, 10);
        layoutIds.put(R.layout.layout_selected_album_drop_down, 11);
        layoutIds.put(R.layout.layout_ted_image_picker_content, 12);
        layoutIds.put(R.layout.movie_card, 13);
        layoutIds.put(R.layout.rearange_card, 14);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Holds exactly one dependency mapper, so the list is created with capacity 1.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for one root view. It returns null when layoutId is not in layoutIds and
     * throws when the view's tag is missing or does not match that layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding = null;
        // A layout id from another module yields 0 here, so the branch is skipped and the method
        // returns null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // A null tag is rejected before any case is checked, whatever the layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string. For example, layout id
            // R.layout.item_image gives case 7, which builds ItemImageBinding only when the tag
            // equals "layout/item_image_0". Any other tag throws IllegalArgumentException with the
            // layout name and the tag it received.
            switch (index) {
                case 1:
                    if ("layout/activity_swap_image_0".equals(tag)) {
                        binding = new MainLayoutBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_swap_image is invalid. Received: ", tag));
                    }
                case 2:
                    if ("layout/activity_ted_image_picker_0".equals(tag)) {
                        binding = new ActivityTedImagePickerBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_ted_image_picker is invalid. Received: ", tag));
                    }
                case 3:
                    if ("layout/activity_zoom_out_0".equals(tag)) {
                        binding = new ZoomImageBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_zoom_out is invalid. Received: ", tag));
                    }
                case 4:
                    if ("layout/item_album_0".equals(tag)) {
                        binding = new DetailBindingImpl(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_album is invalid. Received: ", tag));
                    }
                case 5:
                    if ("layout/item_gallery_camera_0".equals(tag)) {
                        binding = new SingleImageBindingImpl(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_gallery_camera is invalid. Received: ", tag));
                    }
                case 6:
                    if ("layout/item_gallery_media_0".equals(tag)) {
                        binding = new ImageItemBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_gallery_media is invalid. Received: ", tag));
                    }
                case 7:
                    if ("layout/item_image_0".equals(tag)) {
                        binding = new ItemImageBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_image is invalid. Received: ", tag));
                    }
                case 8:
                    if ("layout/item_selected_media_0".equals(tag)) {
                        binding = new ClearableImageBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_selected_media is invalid. Received: ", tag));
                    }
                case 9:
                    if ("layout/layout_done_button_0".equals(tag)) {
                        binding = new IconTextBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_done_button is invalid. Received: ", tag));
                    }
                case 10:
                    if ("layout/layout_scroller_0".equals(tag)) {
                        binding = new FastScrollerBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_scroller is invalid. Received: ", tag));
                    }
                case 11:
                    if ("layout/layout_selected_album_drop_down_0".equals(tag)) {
                        binding = new FolderHeaderBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_selected_album_drop_down is invalid. Received: ", tag));
                    }
                case 12:
                    if ("layout/layout_ted_image_picker_content_0".equals(tag)) {
                        binding = new LayoutTedImagePickerContentBinding(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_ted_image_picker_content is invalid. Received: ", tag));
                    }
                case 13:
                    if ("layout/movie_card_0".equals(tag)) {
                        binding = new MovieCardBindingImpl(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for movie_card is invalid. Received: ", tag));
                    }
                case 14:
                    if ("layout/rearange_card_0".equals(tag)) {
                        binding = new MovieItemBindingImpl(view, component);
                        break;
                    } else {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for rearange_card is invalid. Received: ", tag));
                    }
                // layoutIds stores only 1 to 14, so this branch is never reached and binding would
                // stay null.
                default:
                    break;
            }
            return binding;
        }
        // Reached only for layout ids that this mapper does not know.
        return null;
    }

    /**
     * Never builds a binding for a set of views. It only throws when the first view of a known
     * layout has no tag. An empty array or an unknown layout returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        if (viewArr.length != 0 && layoutIds.get(layoutId) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null string and an unknown tag both give 0, the same "not found" value that layoutIds
        // uses.
        if (str == null || (num = LayoutTagMap.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id that BR does not define.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Variable id to name, from the ids in BR.
     */
    public static final class InnerBrLookup {
        /**
         * Filled once, when the class is first loaded, so every call reads the same table.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>();

        static {
            // getFields lists public fields, and getInt(null) reads them as static ints. Each
            // field's value becomes the key and its name the value.
            for (Field field : BR.class.getFields()) {
                try {
                    sKeys.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException e) {
                    // The failure is rethrown unchecked, so class initialisation fails and later
                    // uses of InnerBrLookup fail as well.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Reverse of layoutIds: each key is the exact tag string that getDataBinder expects for the
     * same layout. When a layout is added, both tables need the new entry.
     */
    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(14);

        static {
            sKeys.put("layout/activity_swap_image_0", R.layout.activity_swap_image);
            sKeys.put("layout/activity_ted_image_picker_0", R.layout.activity_ted_image_picker);
            sKeys.put("layout/activity_zoom_out_0", R.layout.activity_zoom_out);
            sKeys.put("layout/item_album_0", R.layout.item_album);
            sKeys.put("layout/item_gallery_camera_0", R.layout.item_gallery_camera);
            sKeys.put("layout/item_gallery_media_0", R.layout.item_gallery_media);
            sKeys.put("layout/item_image_0", R.layout.item_image);
            sKeys.put("layout/item_selected_media_0", R.layout.item_selected_media);
            sKeys.put("layout/layout_done_button_0", R.layout.layout_done_button);
            sKeys.put("layout/layout_scroller_0", R.layout.layout_scroller);
            sKeys.put("layout/layout_selected_album_drop_down_0", R.layout.layout_selected_album_drop_down);
            sKeys.put("layout/layout_ted_image_picker_content_0", R.layout.layout_ted_image_picker_content);
            sKeys.put("layout/movie_card_0", R.layout.movie_card);
            sKeys.put("layout/rearange_card_0", R.layout.rearange_card);
        }
    }
}
