/*
 * Shows the stored documents in a grid with a search box, an empty-state layout and a premium
 * button. onCreateView checks that the layout's views exist and builds the binding, a view model
 * over the database's document DAO and a HomeAdapter. It then observes the view model's document
 * list through LiveDataObserver and DocumentListUpdater, which keep the documents field and the
 * visible layouts in step with the database. The adapter reports favorite toggles back through
 * onResult, which writes them via the view model. The binding, view model and adapter fields stay
 * null until onCreateView runs, and each use checks for that and throws.
 */
package app.allfiles;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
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
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileListFragmentBinding;
import app.document.dao.DocumentInfo;
import app.document.dao.DocumentInfoRepository;
import app.document.dao.DocumentInfoViewModel;
import app.pdf.password.HomeAdapter;
import app.subscription.AppUtils;
import callbacks.StringBoolCallback;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener;
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase;
import com.cc.imagetopdf.jpgtopdf.utils.SmoothGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Serves as the StringBoolCallback handed to HomeAdapter and as the context-menu listener of the
 * recycler view.
 */
public final class HomeFragment extends Fragment implements StringBoolCallback {
   public static final int DEFAULT_INDEX;
   /**
    * Created in onCreateView; DocumentListUpdater throws if it is still null when a list arrives.
    */
   public HomeAdapter documentAdapter;
   /**
    * Built from the fragment's context in onCreateView and set on the recycler view.
    */
   public SmoothGridLayoutManager gridLayoutManager;
   /**
    * Bound to the main looper, so posted work runs on the UI thread, where the views may be
    * touched.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Null until onCreateView succeeds; every reader checks it and throws an uninitialized-property
    * exception named binding.
    */
   public FileListFragmentBinding binding;
   /**
    * Delay in milliseconds before onCreateView attaches the search listener.
    */
   public final long refreshDelayMillis = 300L;
   /**
    * Constructed directly in onCreateView rather than obtained from a provider, so each new view
    * gets a new instance.
    */
   public DocumentInfoViewModel documentViewModel;
   /**
    * Starts empty and is replaced wholesale by DocumentListUpdater with each list the observed
    * query emits.
    */
   public List<DocumentInfo> documents = (List)(new ArrayList());

   /**
    * Attaches the premium click handler and sets the premium layout's visibility from the current
    * premium status. It is called from onCreateView and from onResume, so a change of status while
    * the fragment was paused shows up when it resumes.
    */
   public final void updatePremiumButton() {
      FileListFragmentBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // setOnClickListener replaces any earlier listener, so repeated calls don't stack
         // handlers.
         currentBinding.premiumLayout.setOnClickListener(new ActivityClickListener(8, this));
         // Premium users get INVISIBLE (4), which hides the layout but keeps its space, unlike
         // GONE; everyone else gets VISIBLE (0).
         if (AppUtils.isPremium()) {
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               currentBinding.premiumLayout.setVisibility(4);
            }
         } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               currentBinding.premiumLayout.setVisibility(0);
            }
         }
      }
   }

   @Override
   public final void onResult(String DocTitle, boolean isFavorite) {
      // A null title throws here, before the view model is touched.
      Intrinsics.checkNotNullParameter(DocTitle, "DocTitle");
      DocumentInfoViewModel viewModel = this.documentViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("documentviewModel");
         throw null;
      } else {
         viewModel.updateIsFavoriteByTitle(DocTitle, isFavorite);
      }
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      Intrinsics.checkNotNullParameter(newConfig, "newConfig");
      super.onConfigurationChanged(newConfig);
      // requireActivity throws if the fragment is not attached at this point.
      Activity activity = this.requireActivity();
      activity.recreate();
   }

   @Override
   public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      Intrinsics.checkNotNullParameter(v, "v");
      super.onCreateContextMenu(menu, v, menuInfo);
      // getActivity may return null here, unlike requireActivity, so a detached fragment leaves
      // the menu empty.
      Activity activity = this.getActivity();
      if (activity != null) {
         MenuInflater menuInflater = activity.getMenuInflater();
         if (menuInflater != null) {
            menuInflater.inflate(R.menu.menu_file, menu);
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to the container; the returned root is what the fragment shows.
      View view = inflater.inflate(R.layout.fragment_home, container, false);
      // Every child of the layout must be present; the id being checked is reported if one is missing.
      int id = R.id.chartcv;
      // Views whose lookup is kept only in child are checked for presence and then dropped; the
      // typed locals below are the ones passed to the binding.
      View child = ViewBindings.findChildViewById(view, R.id.chartcv);
      if (child != null) {
         id = R.id.clear_search;
         // Lookups run in order and stop at the first missing view, so id always names the view
         // that was not found.
         ImageView clearSearch = (ImageView)ViewBindings.findChildViewById(view, R.id.clear_search);
         if (clearSearch != null) {
            id = R.id.doccv;
            child = ViewBindings.findChildViewById(view, R.id.doccv);
            if (child != null) {
               id = R.id.docmini;
               child = ViewBindings.findChildViewById(view, R.id.docmini);
               if (child != null) {
                  id = R.id.emplist_iv;
                  child = ViewBindings.findChildViewById(view, R.id.emplist_iv);
                  if (child != null) {
                     id = R.id.emplist_lay;
                     LinearLayout emptyListLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.emplist_lay);
                     if (emptyListLayout != null) {
                        id = R.id.emplist_tv;
                        TextView emptyListText = (TextView)ViewBindings.findChildViewById(view, R.id.emplist_tv);
                        if (emptyListText != null) {
                           id = R.id.ic_s;
                           child = ViewBindings.findChildViewById(view, R.id.ic_s);
                           if (child != null) {
                              id = R.id.idcardcv;
                              child = ViewBindings.findChildViewById(view, R.id.idcardcv);
                              if (child != null) {
                                 id = R.id.imagecv;
                                 child = ViewBindings.findChildViewById(view, R.id.imagecv);
                                 if (child != null) {
                                    id = R.id.info;
                                    LinearLayout info = (LinearLayout)ViewBindings.findChildViewById(view, R.id.info);
                                    if (info != null) {
                                       id = R.id.ivCrown;
                                       child = ViewBindings.findChildViewById(view, R.id.ivCrown);
                                       if (child != null) {
                                          id = R.id.ivCrown1;
                                          child = ViewBindings.findChildViewById(view, R.id.ivCrown1);
                                          if (child != null) {
                                             id = R.id.lattercv;
                                             child = ViewBindings.findChildViewById(view, R.id.lattercv);
                                             if (child != null) {
                                                id = R.id.menucv;
                                                child = ViewBindings.findChildViewById(view, R.id.menucv);
                                                if (child != null) {
                                                   id = R.id.mini_image;
                                                   child = ViewBindings.findChildViewById(view, R.id.mini_image);
                                                   if (child != null) {
                                                      id = R.id.minibill;
                                                      child = ViewBindings.findChildViewById(view, R.id.minibill);
                                                      if (child != null) {
                                                         id = R.id.minibook;
                                                         child = ViewBindings.findChildViewById(view, R.id.minibook);
                                                         if (child != null) {
                                                            id = R.id.minichart;
                                                            child = ViewBindings.findChildViewById(view, R.id.minichart);
                                                            if (child != null) {
                                                               id = R.id.miniidcard;
                                                               child = ViewBindings.findChildViewById(view, R.id.miniidcard);
                                                               if (child != null) {
                                                                  id = R.id.minilatter;
                                                                  child = ViewBindings.findChildViewById(view, R.id.minilatter);
                                                                  if (child != null) {
                                                                     id = R.id.minimenu;
                                                                     child = ViewBindings.findChildViewById(view, R.id.minimenu);
                                                                     if (child != null) {
                                                                        id = R.id.premium_ic;
                                                                        RelativeLayout premiumLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.premium_ic);
                                                                        if (premiumLayout != null) {
                                                                           id = R.id.premium_ic1;
                                                                           child = ViewBindings.findChildViewById(view, R.id.premium_ic1);
                                                                           if (child != null) {
                                                                              id = R.id.reclist_lay;
                                                                              LinearLayout reclistLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.reclist_lay);
                                                                              if (reclistLayout != null) {
                                                                                 id = R.id.recyclerView;
                                                                                 RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                                                 if (recyclerView != null) {
                                                                                    id = R.id.rlpdfconverter;
                                                                                    child = ViewBindings.findChildViewById(view, R.id.rlpdfconverter);
                                                                                    if (child != null) {
                                                                                       id = R.id.search_edt;
                                                                                       EditText searchEdit = (EditText)ViewBindings.findChildViewById(view, R.id.search_edt);
                                                                                       if (searchEdit != null) {
                                                                                          id = R.id.search_rel;
                                                                                          RelativeLayout searchLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.search_rel);
                                                                                          if (searchLayout != null) {
                                                                                             id = R.id.title;
                                                                                             child = ViewBindings.findChildViewById(view, R.id.title);
                                                                                             if (child != null) {
                                                                                                id = R.id.toolbar;
                                                                                                child = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                if (child != null) {
                                                                                                   id = R.id.toprowcv;
                                                                                                   child = ViewBindings.findChildViewById(view, R.id.toprowcv);
                                                                                                   if (child != null) {
                                                                                                      // The cast requires the layout's root to be a
                                                                                                      // LinearLayout; any other root type throws
                                                                                                      // ClassCastException here.
                                                                                                      LinearLayout root = (LinearLayout)view;
                                                                                                      // The binding holds only the root and the nine typed
                                                                                                      // views kept from the lookups above.
                                                                                                      FileListFragmentBinding currentBinding = new FileListFragmentBinding(root, clearSearch, emptyListLayout, emptyListText, info, premiumLayout, reclistLayout, recyclerView, searchEdit, searchLayout);
                                                                                                      this.binding = currentBinding;
                                                                                                      // The repository wraps the document DAO of the
                                                                                                      // database instance obtained through the activity
                                                                                                      // context.
                                                                                                      DocumentInfoRepository repository = new DocumentInfoRepository(AppDatabase.companion.getInstance(this.requireActivity()).getDocumentInfoDao());
                                                                                                      DocumentInfoViewModel viewModel = new DocumentInfoViewModel(repository);
                                                                                                      this.documentViewModel = viewModel;
                                                                                                      // Needs a context, so it can't be created before the
                                                                                                      // fragment is attached.
                                                                                                      this.gridLayoutManager = new SmoothGridLayoutManager(this.requireContext());
                                                                                                      currentBinding = this.binding;
                                                                                                      if (currentBinding == null) {
                                                                                                         Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                         throw null;
                                                                                                      } else {
                                                                                                         currentBinding.recyclerView.setLayoutManager(this.gridLayoutManager);
                                                                                                         Context context = this.requireContext();
                                                                                                         // lifecycleScope is the fragment's own scope,
                                                                                                         // cancelled when the fragment is destroyed rather
                                                                                                         // than when its view is.
                                                                                                         LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                                                                                                         DocumentInfoViewModel currentViewModel = this.documentViewModel;
                                                                                                         if (currentViewModel == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("documentviewModel");
                                                                                                            throw null;
                                                                                                         } else {
                                                                                                            // The adapter gets this fragment as its
                                                                                                            // StringBoolCallback, so favorite toggles in the
                                                                                                            // list come back to onResult. It also gets the
                                                                                                            // fragment's lifecycle scope and the same view model
                                                                                                            // the observer below reads.
                                                                                                            this.documentAdapter = new HomeAdapter(context, (StringBoolCallback)this, lifecycleScope, currentViewModel);
                                                                                                            currentBinding = this.binding;
                                                                                                            if (currentBinding == null) {
                                                                                                               Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                               throw null;
                                                                                                            } else {
                                                                                                               // Set before the observer is registered, because
                                                                                                               // DocumentListUpdater throws when it finds no
                                                                                                               // adapter.
                                                                                                               currentBinding.recyclerView.setAdapter(this.documentAdapter);
                                                                                                               this.updatePremiumButton();
                                                                                                               currentViewModel = this.documentViewModel;
                                                                                                               if (currentViewModel == null) {
                                                                                                                  Intrinsics.throwUninitializedPropertyAccessException("documentviewModel");
                                                                                                                  throw null;
                                                                                                               } else {
                                                                                                                  DocumentInfoViewModel observedViewModel = currentViewModel;
                                                                                                                  // Ties the observer to the view's lifetime, so it
                                                                                                                  // stops receiving lists after the view is destroyed,
                                                                                                                  // and each new view registers its own.
                                                                                                                  LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                                                                                                  if (viewLifecycleOwner == null) {
                                                                                                                     throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                                                                                                                  } else {
                                                                                                                     DocumentListUpdater updater = new DocumentListUpdater(this);
                                                                                                                     // LiveData delivers the current list, if any, once
                                                                                                                     // the owner is started, and then every later change.
                                                                                                                     // Each delivery runs DocumentListUpdater.invoke on
                                                                                                                     // the main thread.
                                                                                                                     observedViewModel.getAllDocuments().observe(viewLifecycleOwner, new LiveDataObserver(updater));
                                                                                                                     (new Dialog(this.requireContext())).setCancelable(false);
                                                                                                                     Configuration configuration = this.getResources().getConfiguration();
                                                                                                                     int uiMode = configuration.uiMode;
                                                                                                                     currentBinding = this.binding;
                                                                                                                     if (currentBinding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                     } else {
                                                                                                                        // Long presses on list items open the menu built in
                                                                                                                        // onCreateContextMenu.
                                                                                                                        currentBinding.recyclerView.setOnCreateContextMenuListener((View.OnCreateContextMenuListener)this);
                                                                                                                        // Runs after refreshDelayMillis, 300 ms, on the main
                                                                                                                        // thread. It is posted after the adapter and the
                                                                                                                        // observer are in place.
                                                                                                                        // It attaches SearchWatcher to the search field.
                                                                                                                        this.handler.postDelayed(() -> this.binding.inputText.addTextChangedListener(new SearchWatcher(this)), this.refreshDelayMillis);
                                                                                                                        currentBinding = this.binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                           throw null;
                                                                                                                        } else {
                                                                                                                           // The clear-search button sends its clicks to an
                                                                                                                           // ActivityClickHandler bound to this fragment.
                                                                                                                           currentBinding.clearButton.setOnClickListener(new ActivityClickHandler(10, this));
                                                                                                                           currentBinding = this.binding;
                                                                                                                           if (currentBinding == null) {
                                                                                                                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                              throw null;
                                                                                                                           } else {
                                                                                                                              // Returns the same inflated view the lookups ran on,
                                                                                                                              // now held as the binding's root.
                                                                                                                              root = currentBinding.root;
                                                                                                                              Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                                              return (View)root;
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
               }
            }
         }
      }

      // Reached only when a lookup above failed. The message gives the resource name of the id
      // being checked, and none of the fragment's fields has been set yet.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Rechecks premium status so the button matches it after coming back from another screen.
      this.updatePremiumButton();
      Log.d("JordanPDFTEST", "onResume: HOME");
   }

   /**
    * Returns a new list of the documents whose title contains query, ignoring case, in the given
    * order. For example, query pdf against titles Report.PDF, notes and pdf_draft keeps the first
    * and third. The input list is left unchanged, an empty input gives an empty result, and being
    * static it needs no fragment state.
    */
   public static ArrayList filterDocuments(String query, List<DocumentInfo> documentInfoList) {
      Intrinsics.checkNotNullParameter(documentInfoList, "documentInfoList");
      Iterable source = (Iterable)documentInfoList;
      Collection matches = (Collection)(new ArrayList());
      Iterator iterator = source.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         DocumentInfo it = (DocumentInfo)element;
         // Passing true makes the substring test ignore case on both sides.
         if (StringsKt.contains(it.title, query, true)) {
            matches.add(element);
         }
      }

      // Copies the matches into a fresh ArrayList, so the caller owns the result.
      return (ArrayList)CollectionsKt.toMutableList((Collection)((List)matches));
   }

   static {
      DEFAULT_INDEX = 0;
   }
}
