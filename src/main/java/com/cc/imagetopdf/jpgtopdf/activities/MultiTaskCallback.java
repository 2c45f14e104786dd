package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.net.UriKt;

import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callback interfaces. Methods that switch on type cast target to the
 * type that branch expects, and the other methods cast it to one fixed class, so a mismatched type
 * and target pair throws ClassCastException when the callback fires.
 */
public final class MultiTaskCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback, Continuation, Function, Consumer {

    public final int type;
    public final Object target;

    public MultiTaskCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ViewPdf.loadBanner((ViewPdf) target);
    }

    /**
     * Logs "code: message" at warning level under the tag of the target, which must be a
     * TaggedComponent.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError consentError) {
        ViewPdf response = (ViewPdf) target;
        String errorString = String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage());
        Log.w(response.tag, errorString);
    }

    /**
     * Acts only on RESULT_OK with non-null data and a "new_sign_uri" extra. Any other result is
     * ignored and the activity stays open.
     */
    @Override
    public void onActivityResult(Object check) {
        SignatureActivity activity = (SignatureActivity) target;
        int resultCode = SignatureActivity.INIT_MARKER;
        ActivityResult result = (ActivityResult) check;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Handle the case where a new signature is added
                Log.d("QuillSignature34", "readItemsFromFile: not null callbACK");
                Log.d("ActivityResutQuill", "registerFreeHandCallback: is not Null");
                String newSignUri = data.getStringExtra("new_sign_uri");
                if (newSignUri != null) {
                    // Update the adapter
                    app.signature.ui.SignatureAdapter adapter = (app.signature.ui.SignatureAdapter) activity.signatureAdapter.getValue();
                    File file = UriKt.toFile(Uri.parse(newSignUri));
                    ArrayList<File> arrayList = adapter.signatures;
                    arrayList.add(file);
                    // The adapter is told about the new item only after it is appended. With 3
                    // files before the add, the size becomes 4 and index 3 is passed with a count
                    // of 1.
                    int itemCount = arrayList.size();
                    int i = itemCount - 1;
                    adapter.notifyItemRangeInserted(i, 1);

                    Intent returnIntent = new Intent();
                    Log.d("ActivityResutQuill", "file path: " + UriKt.toFile(Uri.parse(newSignUri)).getPath());

                    // SubmitFileName is put even when no file is selected, so the receiver can get
                    // null.
                    String fullPathOfSelectedFile = null;
                    if (app.shared.AppState.selectedFile != null) {
                        fullPathOfSelectedFile = app.shared.AppState.selectedFile.getPath();
                    }

                    returnIntent.putExtra("SubmitFileName", fullPathOfSelectedFile);
                    Log.d("QuillSignatureTest", "onItemClickFileName: SubmitFileName");
                    // setResult must run before finish() for the caller to receive returnIntent.
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                    activity.showProgress(false);
                }
            }
        }
    }

    @Override
    public Object apply(Object data) {
        // Any Throwable from a branch, including checked IOExceptions from the network branch, is
        // rethrown unchanged through rethrow.
        try {
            int apiResponseType = type;
            switch (apiResponseType) {
                // Not built: library code that R8 merged into this class; its classes are not served here (see README).
                /*
                // Sends request.body as gzip-compressed JSON by POST and maps each outcome to a
                // Response. A connect or unknown-host failure gives 500, other encode or IO
                // failures while writing give 400, and both return a wait of 0.
                case 3:
                    transport.HttpBackend backend = (transport.HttpBackend) this.target;
                    transport.HttpBackend.Request request = (transport.HttpBackend.Request) data;
                    backend.getClass();
                    URL url = request.url;
                    String cctTransportBackend = "CctTransportBackend";
                    String NewData = logging.LogHelper.tag(cctTransportBackend);
                    // Level 4 is Log.INFO, so the message is formatted only when info logging is
                    // on for this tag.
                    if (Log.isLoggable(NewData, 4)) {
                        Log.i(NewData, String.format("Making request to: %s", new Object[]{url}));
                    }

                    HttpURLConnection connection3 = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s); the read timeout comes from
                    // the backend.
                    connection3.setConnectTimeout(30000);
                    connection3.setReadTimeout(backend.readTimeout);
                    connection3.setDoOutput(true);
                    // Redirects are not followed, so 301, 302 and 307 reach the status checks
                    // below and return their Location to the caller.
                    connection3.setInstanceFollowRedirects(false);
                    connection3.setRequestMethod("POST");
                    connection3.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
                    connection3.setRequestProperty("Content-Encoding", "gzip");
                    connection3.setRequestProperty("Content-Type", "application/json");
                    connection3.setRequestProperty("Accept-Encoding", "gzip");
                    String str3 = request.apiKey;
                    // The API key header is sent only when a key is set.
                    if (str3 != null) {
                        connection3.setRequestProperty("X-Goog-Api-Key", str3);
                    }
                    // Closing the GZIPOutputStream writes the gzip trailer, so the body is
                    // complete before getResponseCode is called.
                    try (OutputStream outputStream = connection3.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e3) {
                        logging.LogHelper.logError(cctTransportBackend, "Couldn't open connection, returning with 500", e3);
                        return new transport.HttpBackend.Response(500, null, 0L);
                    } catch (encoding.EncodeFailure | IOException e5) {
                        logging.LogHelper.logError(cctTransportBackend, "Couldn't encode request, returning with 400", e5);
                        return new transport.HttpBackend.Response(400, null, 0L);
                    }

                    // An IOException from here on is not mapped to a status; it propagates through
                    // rethrow.
                    int responseCode = connection3.getResponseCode();
                    Integer valueOf = Integer.valueOf(responseCode);
                    String statusTag = logging.LogHelper.tag(cctTransportBackend);
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", new Object[]{valueOf}));
                    }
                    logging.LogHelper.logValue(connection3.getHeaderField("Content-Type"), cctTransportBackend, "Content-Type: %s");
                    logging.LogHelper.logValue(connection3.getHeaderField("Content-Encoding"), cctTransportBackend, "Content-Encoding: %s");

                    String NewLocation = "Location";

                    // Only 301, 302 and 307 take the redirect path, and only 200 reads a body. Any
                    // other code, such as 404, returns that code with no URL and a wait of 0.
                    if (responseCode != 302) {
                        if (responseCode != 301) {
                            if (responseCode != 307) {
                                if (responseCode != 200) {
                                    return new transport.HttpBackend.Response(responseCode, null, 0L);
                                }
                                // The body is gunzipped only when the response declares gzip. Its
                                // parsed waitMillis becomes the delay before the next request.
                                try (InputStream inputStream = connection3.getInputStream();
                                     InputStream content = "gzip".equals(connection3.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                                    long nextRequestMillis = responses.ServerReply.parse(new BufferedReader(new InputStreamReader(content))).waitMillis;
                                    return new transport.HttpBackend.Response(responseCode, null, nextRequestMillis);
                                }
                            }
                        }
                    }

                    String headerField = connection3.getHeaderField(NewLocation);
                    return new transport.HttpBackend.Response(responseCode, new URL(headerField), 0L);
                case 4:
                    // Groups cursor rows by column 0 into the target map, adding a (column 1,
                    // column 2) entry to each id's set. The map is mutated in place and the method
                    // returns null.
                    Map<Long, Set<persistence.EventStore.MetadataEntry>> newMap = (Map<Long, Set<persistence.EventStore.MetadataEntry>>) this.target;
                    Cursor cursor = (Cursor) data;
                    encodings.PayloadEncoding defaultEncoding = persistence.EventStore.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        long NewLong = cursor.getLong(0);
                        Set<persistence.EventStore.MetadataEntry> NewSet = newMap.get(NewLong);
                        // The first row for an id creates its set, and later rows with that id add
                        // to it.
                        if (NewSet == null) {
                            NewSet = new HashSet<>();
                            newMap.put(NewLong, NewSet);
                        }
                        NewSet.add(new persistence.EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                */
                // The left-out kinds take this branch.
                default:
                case 6:
                    // setError accepts only an Exception, so an Error or other Throwable is
                    // wrapped in RuntimeException first.
                    TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                    Throwable th = (Throwable) data;
                    if (th instanceof Exception) {
                        completionSource.setException((Exception) th);
                    } else {
                        completionSource.setException(new RuntimeException(th));
                    }
                    return MaybeEmpty.INSTANCE;
                // Not built: library code that R8 merged into this class; its classes are not served here (see README).
                /*
                case 7:
                    // Builds the campaign stream for scenarioName from a cache pipeline, a service
                    // fetch, impressions and installation id and token.
                    campaigns.MessageStreamManager streamManager = (campaigns.MessageStreamManager) target;
                    String scenarioName = (String) data;
                    campaigns.CampaignCache cacheClient = streamManager.cacheClient;
                    callables.IndexedCallable cacheCallable = new callables.IndexedCallable(2, cacheClient);
                    operators.CallableSource memorySource = new operators.CallableSource<>(cacheCallable);
                    com.google.protobuf.w0_2<campaignprotos.CampaignsResponse> parser = campaignprotos.CampaignsResponse.parser();
                    campaigns.ProtoStorage storage = cacheClient.storage;
                    campaigns.ProtoReader reader = new campaigns.ProtoReader(storage, parser);
                    operators.CallableSource storageSource = new operators.CallableSource<>(reader);
                    events.IndexedCallback cacheUpdater = new events.IndexedCallback(1, cacheClient);
                    helpers.Callbacks.NoOpConsumer noOp = helpers.Callbacks.NO_OP;
                    operators.PeekSource storagePeek = new operators.PeekSource<>(storageSource, cacheUpdater, noOp);
                    operators.FallbackSource cachedSource = new operators.FallbackSource<>(memorySource, storagePeek);
                    IndexedFunction cacheFilter = new IndexedFunction(3, cacheClient);
                    operators.FilterSource filtered = new operators.FilterSource<>(cachedSource, cacheFilter);
                    IndexedConsumer cacheErrorHandler = new IndexedConsumer(0, cacheClient);
                    operators.PeekSource filteredPeek = new operators.PeekSource<>(filtered, noOp, cacheErrorHandler);
                    campaigns.IndexedHandler cacheLogger = new campaigns.IndexedHandler(1);
                    operators.PeekSource loggedPeek = new operators.PeekSource<>(filteredPeek, cacheLogger, noOp);
                    fragments.IndexedListener cacheErrorLogger = new fragments.IndexedListener(0);
                    // The cache pipeline ends by resuming with EmptySource.INSTANCE.
                    operators.ResumeSource cacheSource = new operators.PeekSource<>(loggedPeek, noOp, cacheErrorLogger).resumeWith(operators.EmptySource.INSTANCE);
                    IndexedConsumer cacheWriter = new IndexedConsumer(1, streamManager);
                    IndexedFunction campaignFilter = new IndexedFunction(5, streamManager);
                    campaigns.TriggerMatcher triggerMatcher = new campaigns.TriggerMatcher(streamManager, scenarioName, 0);
                    fragments.IndexedListener selectionHandler = new fragments.IndexedListener(5);
                    campaigns.FetchHandler fetchHandler = new campaigns.FetchHandler(streamManager, scenarioName, campaignFilter, triggerMatcher, selectionHandler);
                    operators.PeekSource storedImpressions = streamManager.impressionStore.load();
                    IndexedAction impressionErrorHandler = new IndexedAction(1);
                    // Impressions fall back to the default ImpressionList on error as well as when
                    // none are stored.
                    operators.ResumeSource impressions = new operators.PeekSource<>(storedImpressions, noOp, impressionErrorHandler)
                            .orDefault(campaignprotos.ImpressionList.getDefaultInstance())
                            .resumeWith(reactive.OptionalSource.of(campaignprotos.ImpressionList.getDefaultInstance()));
                    identity.InstallationsProvider installations = streamManager.installations;
                    tasks.PendingResultImpl idTask = installations.requestId();
                    Executor executor = streamManager.executor;
                    bridging.TaskAwaiter idAwaiter = new bridging.TaskAwaiter(idTask, executor);
                    operators.DeferredSource idSource = new operators.DeferredSource<>(idAwaiter);
                    tasks.PendingResultImpl tokenTask = installations.requestToken();
                    bridging.TaskAwaiter tokenAwaiter = new bridging.TaskAwaiter(tokenTask, executor);
                    operators.DeferredSource tokenSource = new operators.DeferredSource<>(tokenAwaiter);
                    androidx.fragment.app.n_2 pairFactory = new androidx.fragment.app.n_2();
                    helpers.Callbacks.CombinerAdapter combiner = new helpers.Callbacks.CombinerAdapter<>(pairFactory);
                    reactive.SourceLike[] sources = {idSource, tokenSource};
                    // The installation id and token are combined into one value and then scheduled
                    // on the io scheduler.
                    operators.ZipSource zipped = new operators.ZipSource<>(combiner, sources);
                    reactive.WorkScheduler ioScheduler = streamManager.schedulers.io;
                    // A null io scheduler fails here, before any network work starts.
                    if (ioScheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    operators.ScheduledSource installationSource = new operators.ScheduledSource<>(zipped, ioScheduler);
                    funcs.IndexedMapper serviceFetcher = new funcs.IndexedMapper(streamManager, 3, installationSource);
                    campaigns.DeviceState deviceState = streamManager.deviceState;
                    operators.UpstreamSource campaignSource;
                    // On a fresh install a service fetch is forced only for "ON_FOREGROUND";
                    // otherwise it is forced only on a test device. For example, a fresh install
                    // with any other scenario takes the cache path even on a test device.
                    if (deviceState.freshInstall ? scenarioName.equals("ON_FOREGROUND") : deviceState.testDevice) {
                        logs.MessageLog.warn(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                                Boolean.valueOf(deviceState.testDevice), Boolean.valueOf(deviceState.freshInstall)));
                        campaignSource = new operators.ChainedSource<>(impressions, serviceFetcher);
                    } else {
                        logs.MessageLog.info("Attempting to fetch campaigns using cache");
                        operators.ChainedSource serviceSource = new operators.ChainedSource<>(impressions, serviceFetcher);
                        // On the cache path the service fetch is the fallback, and its result goes
                        // through cacheWriter.
                        operators.PeekSource cachingSource = new operators.PeekSource<>(serviceSource, cacheWriter, noOp);
                        campaignSource = new operators.FallbackSource<>(cacheSource, cachingSource);
                    }
                    operators.ChainedSource chained = new operators.ChainedSource<>(campaignSource, fetchHandler);
                    // A fusable chain is fused; anything else is wrapped in StreamSource.
                    return (Object) chained instanceof fusion.FusedSource ? ((fusion.FusedSource) (Object) chained).fuse() : new operators.StreamSource<>(chained);
                default:
                    // Returns target unchanged. data must still be a Boolean or the cast throws.
                    contentprotos.CampaignContent content = (contentprotos.CampaignContent) target;
                    Boolean isSignedIn = (Boolean) data;
                    return content;
                */
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each call releases one count on the target latch, whatever the task outcome.
     */
    @Override
    public Object then(Task task) {
        // Not built: library code that R8 merged into this class; its classes are not served here (see README).
        /*
        ExecutorService backgroundExecutor = background.BackgroundPool.EXECUTOR;
        */
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public void accept(Object telemetry) {
        int apiResponseType = type;
        switch (apiResponseType) {
            // The left-out kinds take this branch.
            default:
            case 0:
                // Forwards telemetry to the Callback1 target.
                Function1 callback = (Function1) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(telemetry);
                break;
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            case 1:
                // The error is discarded; cachedImpressions is reset to EmptySource.INSTANCE.
                campaigns.ImpressionCache impressionCache = (campaigns.ImpressionCache) target;
                Throwable e = (Throwable) telemetry;
                campaignprotos.ImpressionList emptyImpressions = campaigns.ImpressionCache.EMPTY;
                impressionCache.cachedImpressions = (reactive.OptionalSource<campaignprotos.ImpressionList>) (reactive.OptionalSource) operators.EmptySource.INSTANCE;
                break;
            default:
                campaigns.TriggerUpdater triggerUpdater = (campaigns.TriggerUpdater) target;
                campaignprotos.CampaignsResponse persistentAnalyticsEvents = (campaignprotos.CampaignsResponse) telemetry;
                // Collects distinct, non-empty event names across the triggers of all campaigns.
                HashSet hashSet = new HashSet();
                Iterator it = persistentAnalyticsEvents.getCampaigns().iterator();
                while (it.hasNext()) {
                    Iterator it2 = ((contentprotos.CampaignContent) it.next()).getTriggers().iterator();
                    while (it2.hasNext()) {
                        events.TriggerCondition condition = (events.TriggerCondition) it2.next();
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            hashSet.add(condition.getEvent().getName());
                        }
                    }
                }
                // The limit of 50 is only logged; the full set is still passed to updateTriggers.
                if (hashSet.size() > 50) {
                    logs.MessageLog.warn("Too many contextual triggers defined - limiting to 50");
                }
                logs.MessageLog.info("Updating contextual triggers for the following analytics events: " + hashSet);
                triggerUpdater.listener.updateTriggers(hashSet);
                break;
            */
        }

    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public void onComplete(tasks.PendingResult task) {
        // Completes the job with null whatever the outcome of the task.
        sync.Worker.Job job = (sync.Worker.Job) target;
        int marker = sync.WorkerService.INIT_MARKER;
        job.completion.complete(null);
    }
    */

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it throws the original object. The RuntimeException
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
