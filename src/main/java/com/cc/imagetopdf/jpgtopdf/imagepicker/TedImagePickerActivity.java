package com.cc.imagetopdf.jpgtopdf.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener3;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.ScreenClickListener;
import com.cc.imagetopdf.jpgtopdf.imagepicker.util.GalleryUtil;

import ads.AdUtils;
import album.AlbumType;
import app.binding.HomeBinding;
import app.edit.BaseListAdapter;
import app.gallery.AlbumAdapter;
import app.gallery.GridSpacingDecoration;
import app.gallery.MediaGridAdapter;
import app.gallery.SelectedMediaAdapter;
import app.model.Album;
import app.model.ImageItem;
import app.shared.RatingDialog;
import app.shared.AppState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import picker.ImagePickerBuilder;
import picker.Selection;
import picker.SelectionMode;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The image picker: the gallery's images in a grid, the album shown in a drop-down (or drawer)
 * list, the picked images in a strip above the grid, and Done, which returns the picked images.
 */
public class TedImagePickerActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int CLASS_INIT = 0;
    /**
     * Result extra: the picked images (ArrayList of Uri), in the order they were picked.
     */
    public static final String EXTRA_SELECTED_URI_LIST = "EXTRA_SELECTED_URI_LIST";

    public HomeBinding binding;
    public MediaGridAdapter mediaAdapter;
    public AlbumAdapter albumAdapter;
    private Disposable albumsDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePickerBuilder builder = (ImagePickerBuilder) getIntent().getSerializableExtra("EXTRA_BUILDER");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ted_image_picker);
        // The album header formats its count with this, so it is set before the first frame.
        binding.setQuery(builder.countFormat);
        binding.setSelection(Selection.TOP);
        binding.setTitle(getString(R.string.picker_done));
        binding.setColumnCount(R.drawable.picker_done_button);
        binding.setMaxCount(ContextCompat.getColor(this, R.color.white));
        binding.setSelectionMode(false);
        binding.setEmpty(builder.selectType == SelectionMode.MULTI);
        binding.imagePicker.setPickerState(builder.selectType);
        // Done shows one interstitial per picker before it returns the images.
        AppState.showAdBeforeNext = true;
        AdUtils.loadNativeAd(this, binding.messageText, binding.adView, binding.adView, "ca-app-pub-0000000000000000/0000000000");

        mediaAdapter = new MediaGridAdapter(this, builder);
        mediaAdapter.differ = new BaseListAdapter.ItemClickListener<ImageItem>() {
            @Override
            public void onItemClick(int position, Object item) {
                toggleSelection(((ImageItem) item).getUri());
            }

            @Override
            public void onItemsCleared() {
                // The camera tile: every caller opens the picker without it.
            }
        };
        RecyclerView mediaList = binding.imagePicker.imageList;
        mediaList.addItemDecoration(new GridSpacingDecoration());
        mediaList.setAdapter(mediaAdapter);
        binding.imagePicker.scroller.setRecyclerView(mediaList);
        mediaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (first >= mediaAdapter.headerCount) {
                    long added = mediaAdapter.getItem(first).dateAddedSecond;
                    binding.imagePicker.scroller.setBubbleText(DateFormat.getDateInstance().format(new Date(added * 1000)));
                }
            }
        });

        SelectedMediaAdapter selectedAdapter = new SelectedMediaAdapter();
        selectedAdapter.onItemSelected = uri -> {
            toggleSelection(uri);
            return Unit.INSTANCE;
        };
        binding.imagePicker.folderList.setAdapter(selectedAdapter);

        albumAdapter = new AlbumAdapter(builder);
        albumAdapter.differ = new BaseListAdapter.ItemClickListener<Album>() {
            @Override
            public void onItemClick(int position, Object item) {
                showAlbum(position);
            }

            @Override
            public void onItemsCleared() {
            }
        };
        (builder.albumType == AlbumType.DROP_DOWN ? binding.imageList : binding.folderList).setAdapter(albumAdapter);
        binding.folderItem.getRoot().setOnClickListener(new ActionClickListener3(11, this));
        binding.imagePreview.setOnClickListener(new ActivityClickHandler(11, this));
        ScreenClickListener done = new ScreenClickListener(11, this);
        binding.bottomBar.getRoot().setOnClickListener(done);
        binding.bottomSheet.getRoot().setOnClickListener(done);

        albumsDisposable = GalleryUtil.getMedia(this).observeOn(AndroidSchedulers.mainThread()).subscribe(albums -> {
            albumAdapter.submitList(albums, false);
            showAlbum(0);
        });
    }

    @Override
    protected void onDestroy() {
        albumsDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Shows the album at the position in the grid, marks it in the album list and closes the
     * drop-down.
     */
    private void showAlbum(int position) {
        Album album = albumAdapter.getItem(position);
        binding.setFolder(album);
        albumAdapter.selectedPosition = position;
        albumAdapter.notifyDataSetChanged();
        mediaAdapter.submitList(album.images, false);
        binding.setLoading(false);
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Picks the image, or unpicks it when it was picked; the badges and the strip follow.
     */
    private void toggleSelection(Uri uri) {
        List<Uri> selected = mediaAdapter.selectedUris;
        if (selected.remove(uri)) {
            // The later picks' badge numbers go down by one.
            mediaAdapter.notifyDataSetChanged();
        } else {
            selected.add(uri);
            mediaAdapter.notifyItemChanged(mediaAdapter.indexOfUri(uri));
        }
        binding.imagePicker.setImageUris(new ArrayList<>(selected));
    }

    /**
     * Logs an analytics event when the device is online.
     */
    public void logEvent(Context context, String eventName) {
        RatingDialog.logEvent(this, eventName);
    }

    /**
     * Returns the selected images to the caller and closes the picker.
     */
    public void completeSelection() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_SELECTED_URI_LIST, new ArrayList<Uri>(mediaAdapter.selectedUris));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The interstitial shown before Done has closed.
     */
    public void continueAfterAd() {
        completeSelection();
    }
}
