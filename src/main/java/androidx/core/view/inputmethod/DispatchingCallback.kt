/*
 * Forwards callbacks from media, transport, Firebase, Facebook, Rx, Room and task libraries to one
 * stored target object. Each override casts target, and sometimes its argument, to the type it
 * needs and calls one method on it. Where one interface method serves several cases, the int kind
 * picks the branch, and the last else takes any kind not tested. The CctRequest apply is the only
 * method with logic of its own: it POSTs a gzipped JSON body and turns the status code, a Location
 * header or the parsed reply into a BackendResponse. If kind and target don't match, the method
 * throws ClassCastException when it runs.
 */
package androidx.core.view.inputmethod

import parsing.ResponseParser
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.room.rxjava3.RxRoom
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import upload.ClientMetricsHolder
import scheduling.BackgroundJobRunner
import io.opentelemetry.sdk.trace.internal.shaded.jctools.queues.MessagePassingQueue
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.MiscHelpers
import live.videosdk.rtc.android.lib.RoomClient
import live.videosdk.rtc.android.lib.lv.RoomStore
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData
import live.videosdk.rtc.android.lib.model.RoomInfo
import counter.AccessibilityViewHolder
import transport.CctRequest
import transport.BackendResponse
import transport.CctBackend

/**
 * One callback object for many interfaces; [kind] picks the behaviour where a method
 * serves more than one case, and [target] is the object the callback works on.
 */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    AsyncFunction<Any?, Any?>, ListenerSet.Event<Any?>, InputConnectionCompat.OnCommitContentListener,
    ListenerSet.IterationFinishedEvent<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer<Any?>,
    SingleOnSubscribe<Any>,
    FileDownloadTask.Callback, DaemonRequest.Callback, LoginClient.OnCompletedListener, ActivityResultCallback<Any?>,
    ImageRequest.Callback,
    Function<CctRequest, BackendResponse, Throwable>, SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, MessagePassingQueue.Consumer<Any?>, SupplierMutableLiveData.Invoker<Any?> {

    /**
     * Ignores the input and returns target as the future. Every chained step therefore yields the
     * same stored future, whatever the earlier result was.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
      return target as ListenableFuture<Any?>
    }

    override fun invoke(event: Any?) {
      // Kind 1 sends each listener the tracks. Any other kind sends the media metadata.
      if (kind != 1) {
        (event as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
      } else {
        (event as Player.Listener).onTracksChanged(target as Tracks)
      }
    }

  override fun onCompleted(response: GraphResponse) {
    val kind = kind
    // Kind 11 goes to the choose dialog and 12 to the create dialog. Every other kind goes to the
    // switch dialog.
    if (kind != 11) {
      if (kind != 12) {
        (target as ContextSwitchDialog).onCloudResponse(response)
      } else {
        (target as ContextCreateDialog).onCloudResponse(response)
      }
    } else {
      (target as ContextChooseDialog).onCloudResponse(response)
    }
  }

  /**
   * Redirects are not followed here. A 301, 302 or 307 comes back with its Location URL so the
   * caller can retry. A 200 has its body parsed for the next-request delay. Any other code is
   * returned as is, with no URL and a delay of 0.
   */
  override fun apply(request: CctRequest): BackendResponse {
    val backend = target as CctBackend
    val url = request.url
    val tag = MiscHelpers.transportTag("CctTransportBackend")
    if (Log.isLoggable(tag, 4)) {
      Log.i(tag, String.format("Making request to: %s", url))
    }
    val connection = request.url.openConnection() as HttpURLConnection
    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
    // backend.
    connection.connectTimeout = 30000
    connection.readTimeout = backend.readTimeout
    connection.doOutput = true
    // With this off, a 3xx reaches the Location branch below instead of being followed silently.
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"))
    connection.setRequestProperty("Content-Encoding", "gzip")
    connection.setRequestProperty("Content-Type", "application/json")
    connection.setRequestProperty("Accept-Encoding", "gzip")
    val apiKey = request.apiKey
    // The API key header is sent only when the request carries a key.
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey)
    }
    // Only opening the connection and writing the gzipped body map failures to 500/400.
    try {
      // Closing the GZIPOutputStream at the end of the inner block writes the gzip trailer. The
      // outer block then closes the connection's stream, which ends the request body.
      connection.outputStream.use { outputStream ->
        GZIPOutputStream(outputStream).use { stream ->
          backend.dataEncoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
        }
      }
    } catch (e: ConnectException) {
      MiscHelpers.logTransportError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
      return BackendResponse(500, null, 0L)
    } catch (e: UnknownHostException) {
      MiscHelpers.logTransportError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
      return BackendResponse(500, null, 0L)
    } catch (e: EncodingException) {
      MiscHelpers.logTransportError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
      return BackendResponse(400, null, 0L)
    } catch (e: IOException) {
      // Any other IOException is reported as 400. ConnectException and UnknownHostException are
      // subclasses of it, so their catches must stay above this one to keep their 500.
      MiscHelpers.logTransportError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
      return BackendResponse(400, null, 0L)
    }
    // Reading the code is what completes the exchange. IOExceptions from here on reach the caller
    // unmapped.
    val responseCode = connection.responseCode
    val statusTag = MiscHelpers.transportTag("CctTransportBackend")
    if (Log.isLoggable(statusTag, 4)) {
      Log.i(statusTag, String.format("Status Code: %d", responseCode))
    }
    MiscHelpers.logTransportDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
    MiscHelpers.logTransportDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
    // For example, 404 returns BackendResponse(404, null, 0), 200 is parsed, and 302 drops to the
    // Location branch.
    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
      if (responseCode != 200) {
        return BackendResponse(responseCode, null, 0L)
      }
      connection.inputStream.use { inputStream ->
        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
          GZIPInputStream(inputStream)
        } else {
          inputStream
        }
        stream.use {
          // Returning inside both use blocks closes the decoding stream and the connection stream
          // before the caller gets the response.
          val nextRequestMillis = ResponseParser.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
          return BackendResponse(responseCode, null, nextRequestMillis)
        }
      }
    }
    // If the header is missing, URL(null) throws MalformedURLException to the caller.
    val headerField = connection.getHeaderField("Location")
    return BackendResponse(responseCode, URL(headerField), 0L)
  }

  /**
   * Wraps the raw flags in Player.Events so each listener gets one onEvents call with the target
   * player for the whole batch.
   */
  override fun invoke(listener: Any?, flags: FlagSet) {
    (listener as Player.Listener).onEvents(target as SimpleBasePlayer, Player.Events(flags))
  }

  /**
   * The response, which may be null, is passed to the view unchanged.
   */
  override fun onCompleted(arg: ImageResponse?) {
    (target as ProfilePictureView).processResponse(arg);
  }

  override fun onCompleted(result: LoginClient.Result) {
    (target as LoginFragment).onLoginClientCompleted(result);
  }

  override fun accept(arg: Any?) {
    // Kind 7 feeds cues to the extractor, 8 to a list builder, and any other kind passes the
    // value to a plain Consumer unchanged.
    if (kind != 7) {
      if (kind != 8) {
        val consumer = target as java.util.function.Consumer<Any?>
        consumer.accept(arg)
      } else {
        val subtitleParser = target as com.google.common.collect.ImmutableList.Builder<CuesWithTiming>
        subtitleParser.add(arg as CuesWithTiming)
      }
    } else {
      SubtitleExtractor.addCues(target as SubtitleExtractor, arg as CuesWithTiming)
    }
  }

  /**
   * Lets the target factory build the selection, so each adaptive slot gets a random selection
   * from that one factory.
   */
  override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
    return RandomTrackSelection.Factory.createSelection(target as RandomTrackSelection.Factory, definition)
  }

  /**
   * Kind 18 cleans up the event store and returns its result. Kind 19 resets the client metrics
   * and 20 loads them. Any other kind schedules every active context and returns null. Only kinds
   * 18 and 20 return a value.
   */
  override fun execute(): Any? {
      val kind = kind
      if (kind != 18) {
        if (kind != 19) {
          return if (kind != 20) {
            val backgroundJobRunner = target as BackgroundJobRunner
            for (context in backgroundJobRunner.eventStore.loadActiveContexts()) {
              // Every context loaded from the store is scheduled, each with the same second
              // argument.
              backgroundJobRunner.scheduler.schedule(context, 1)
            }
            null
          } else {
            val clientHealthMetricsStore = target as ClientHealthMetricsStore
            clientHealthMetricsStore.loadClientMetrics()
          }
        } else {
          val clientMetricsHolder = target as ClientMetricsHolder
          clientMetricsHolder.metricsStore.resetClientMetrics()
          return null
        }
      } else {
        val eventStore = target as EventStore
        return eventStore.cleanUp()
      }
  }

  /**
   * Kind 23 goes to the Crashlytics proxy and 26 to the App Check provider. Any other kind goes to
   * the auth token provider.
   */
  override fun handle(provider: Provider<Any?>) {
    val kind = kind
    if (kind != 23) {
      if (kind != 26) {
        val androidAuthTokenProvider = target as AndroidAuthTokenProvider
        AndroidAuthTokenProvider.onProviderAvailable(androidAuthTokenProvider, provider)
      } else {
        val androidAppCheckTokenProvider = target as AndroidAppCheckTokenProvider
        AndroidAppCheckTokenProvider.onProviderAvailable(androidAppCheckTokenProvider, provider)
      }
    } else {
      val crashlyticsNativeComponentDeferredProxy = target as CrashlyticsNativeComponentDeferredProxy
      CrashlyticsNativeComponentDeferredProxy.onProviderAvailable(crashlyticsNativeComponentDeferredProxy, provider)
    }
  }

  /**
   * The value must be a RoomInfo, and target is the connection state stored with it.
   */
  override fun invokeAction(value: Any?) {
    val connectionState = target as RoomClient.ConnectionState
    val roomInfo = value as RoomInfo
    RoomStore.setConnectionState(connectionState, roomInfo)
  }

  /**
   * The result is cast to ActivityResult before the stored function runs. The function's return
   * value is discarded.
   */
  override fun onActivityResult(result: Any?) {
    (target as Function1<ActivityResult, *>).invoke(result as ActivityResult)
  }

  override fun onCommitContent(
    inputContentInfo: InputContentInfoCompat,
    flags: Int,
    opts: Bundle?
  ): Boolean {
    // Target is cast to a nullable View, so a null target is passed on to the content handler.
    return InputConnectionCompat.receiveCommittedContent(target as View?, inputContentInfo, flags, opts)
  }

  /**
   * Each finished file is appended to the target list, in the order the downloads complete.
   */
  override fun onComplete(file: File) {
    (target as MutableList<File>).add(file)
  }

  override fun onTouchExplorationStateChanged(enabled: Boolean) {
    val accessibilityViewHolder = target as AccessibilityViewHolder
    val timeRemaining = accessibilityViewHolder.textView
    // If the holder has no text view, the change is ignored.
    if (timeRemaining != null) {
      val booleanValue = enabled
      // Only a text view without an input type hands accessibility focus to the view.
      if (timeRemaining.getInputType() == 0) {
        // With touch exploration on, 2 (IMPORTANT_FOR_ACCESSIBILITY_NO) hides the target view.
        // With it off, 1 (IMPORTANT_FOR_ACCESSIBILITY_YES) exposes it again.
        ViewCompat.setImportantForAccessibility(
          accessibilityViewHolder.targetView,
          if (!booleanValue) 1 else 2
        )
      }
    }
  }

  override fun subscribe(singleEmitter: SingleEmitter<Any>) {
    // Hands the stored Callable and the emitter to RxRoom, which produces the single's value.
    RxRoom.emitResult(target as Callable<*>, singleEmitter)
  }

  override fun then(task: Task<Any?>) : Any? {
    val kind = kind
    // Kind 24 passes the finished task to the session coordinator and returns its result. Any
    // other kind counts down the latch once the task is done.
    return if (kind != 24) {
      Utils.countDownWhenDone(target as CountDownLatch, task);
    } else {
      val sessionReportingCoordinator = target as SessionReportingCoordinator
      return SessionReportingCoordinator.onReportSendComplete(sessionReportingCoordinator, task)
    }
  }

  override fun timeUsToTargetTime(timeUs: Long): Long {
    // Turns a time in microseconds into a FLAC sample number, so the binary search runs over
    // sample positions.
    return (target as FlacStreamMetadata).getSampleNumber(timeUs);
  }
}
