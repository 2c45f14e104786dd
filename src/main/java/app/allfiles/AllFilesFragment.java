/*
 * Shows the saved documents in a searchable list. onCreateView finds each required child view,
 * builds the binding and an adapter, and observes the view model's documents through
 * FunctionObserver and DocumentListCallback. That callback keeps a reversed copy in documents and
 * submits it. After a 300 ms delay a SearchTextWatcher is attached to the binding's nameText, and
 * it filters documents with filterModels. The premium icon's visibility is set from the purchase
 * state on create and on each resume.
 */
package app.allfiles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AllFilesBinding;
import app.document.dao.DocumentInfo;
import app.document.dao.DocumentInfoViewModel;
import app.pdf.password.AllDocumentAdapter;
import app.shared.AppState;
import app.shared.SlowSmoothScroller;
import app.subscription.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.text.StringsKt;

public final class AllFilesFragment extends Fragment {
    /**
     * Assigned in onCreateView before the observer and the watcher are registered, because both
     * read it.
     */
    public AllFilesBinding binding;
    public AllDocumentAdapter adapter;
    /**
     * Bound to the main looper, so the delayed runnable that attaches the watcher runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds passed to postDelayed.
     */
    public final long searchDelay = 300;
    /**
     * Holds the latest observed list, newest first. Until the first emission it is empty, so a
     * search then finds nothing.
     */
    public List<DocumentInfo> documents = new ArrayList<>();

    // Wires the premium icon and hides it once the user has purchased.
    public final void updateVisibility(){
        // Runs on each call, so every onResume sets a fresh click listener.
        binding.premiumIc.setOnClickListener(new ActivityClickHandler(8, this));

        Context appContext = AppState.appContext;
        if(AppUtils.isPurchased()){
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            binding.premiumIc.setVisibility(View.INVISIBLE);
        } else {
            binding.premiumIc.setVisibility(View.VISIBLE);
        }
    }

    public static final int DEFAULT_MODE = 0;

    // Smoothly scrolls the list back to its first item.
    public final void addDivider( RecyclerView recyclerView){
        SlowSmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        // target position
        smoothScroller.setTargetPosition(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // If no layout manager is set, the scroll is skipped rather than failing.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        Activity activity = getActivity();
        if (activity != null) {
            MenuInflater menuInflater = activity.getMenuInflater();
            if (menuInflater != null) {
                // Skipped when the fragment has no activity, which leaves the context menu empty.
                menuInflater.inflate(R.menu.menu_file, menu);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the framework attaches the returned root itself.
        View root = inflater.inflate(R.layout.fragment_all_files, container, false);
        // id always names the view being looked up, so the exception at the end reports the first
        // one that was missing.
        int id = R.id.alldocrec;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.clear_search;

            ImageView clearSearch = (ImageView) ViewBindings.findChildViewById(root, id);
            if (clearSearch != null) {
                id = R.id.emplist_iv;

                ImageView emptyListIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (emptyListIcon != null) {
                    id = R.id.emplist_lay;

                    LinearLayout emptyListLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (emptyListLayout != null) {
                        id = R.id.emplist_tv;

                        TextView emptyListTextView = (TextView) ViewBindings.findChildViewById(root, id);
                        if (emptyListTextView != null) {
                            id = R.id.ic_s;

                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (imageView != null) {
                                id = R.id.ivCrown;

                                LottieAnimationView ivCrown = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                                if (ivCrown != null) {
                                    id = R.id.loading;

                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                                    if (lottieAnimationView != null) {
                                        id = R.id.premium_ic;

                                        RelativeLayout premiumIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                        if (premiumIcon != null) {
                                            id = R.id.search_edt;

                                            EditText searchEdt = (EditText) ViewBindings.findChildViewById(root, id);
                                            if (searchEdt != null) {
                                                id = R.id.search_rel;

                                                RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                                if (searchLayout != null) {
                                                    id = R.id.toolbar;
                                                    RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                                    if (toolbar != null) {
                                                        // Reached only when every lookup above found its
                                                        // view; a single miss skips to the exception.
                                                        binding = new AllFilesBinding((RelativeLayout) root, recyclerView, clearSearch, emptyListLayout, emptyListTextView, premiumIcon, searchEdt, searchLayout);

                                                        // Called before the view model is obtained below.
                                                        AppState.initDatabase();
                                                        RecyclerView documentList = binding.alldocrec;
                                                        documentList.setLayoutManager(new LinearLayoutManager(requireContext()));

                                                        Context context2 = requireContext();
                                                        // The fragment's lifecycle scope is handed to the
                                                        // adapter along with the context.
                                                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                                                        adapter = new AllDocumentAdapter(context2, lifecycleScope);

                                                        documentList.setAdapter(adapter);
                                                        DocumentInfoViewModel allFileViewModel = AppState.documentViewModel();
                                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                        if (viewLifecycleOwner == null) {
                                                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                                                        }

                                                        // Using the view's lifecycle owner makes LiveData
                                                        // stop delivering after onDestroyView, so
                                                        // DocumentListCallback does not touch a dead
                                                        // binding.
                                                        allFileViewModel.getAllDocuments().observe(viewLifecycleOwner, new FunctionObserver(new DocumentListCallback(this)));
                                                        this.updateVisibility();

                                                        binding.clearSearch.setOnClickListener(new ActivityClickListener(6, this));

                                                        // Text changes made before the delay elapses never
                                                        // reach the watcher and are not filtered.
                                                        handler.postDelayed(() -> binding.nameText.addTextChangedListener(new SearchTextWatcher(this)), searchDelay);

                                                        RelativeLayout relativeLayout = binding.root;
                                                        return relativeLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("RowanPDFTEST", "onResume: allfile");
        // Re-checks the purchase state each time the fragment returns, so the icon reflects
        // purchases completed while it was paused.
        this.updateVisibility();
    }

    /**
     * Case-insensitive substring match on title that keeps the input order. An empty query matches
     * every title, and for example "inv" keeps "Invoice" but drops "Receipt". A new list is
     * returned and the input is left unchanged.
     */
    public static ArrayList filterModels(String query, List models) {
        ArrayList matches = new ArrayList();

        for (DocumentInfo model : (List<DocumentInfo>) models) {
            if (StringsKt.contains(model.title, query, true)) {
                matches.add(model);
            }
        }

        return matches;
    }
}
