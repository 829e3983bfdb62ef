/*
 * Handles every click on the story-creation screen, and the action code passed to the constructor
 * decides what a click does: go back, publish, reset the screen, toggle the text overlay, pick an
 * image or music, or drop the chosen music. Publishing picks its path from which of the activity's
 * videoUri, imageUri and musicUri are set and whether the visible text field holds text. Media
 * without text goes to the activity's own upload methods. Media with text, or text alone, is sent
 * from here with the text, color, size and screen position, and StoryUploadCallback gets the reply
 * with a code per story kind.
 */
package my.game.sntat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.media3.datasource.cache.DialogViewHelpers
import io.opentelemetry.context.SelectedColorOrAppPackage
import io.opentelemetry.sdk.internal.CommonHelpers
import kotlin.jvm.internal.UriHelper
import my.game.sntat.Model.FileUploadServiceActuality
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import util.ImageCompressor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * A separate instance is attached to each view, and its action stays fixed for the instance's
 * lifetime. Codes 0 to 5 each have their own branch, and any other value removes the chosen music.
 */
class AddStoryClickListener(val activity: AddStoryActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            5 -> {
                // The button stays disabled from here on. This listener re-enables it only when
                // nothing is sent or an IOException is caught, so the paths that send a request
                // leave it disabled here.
                activity.publishButton.isEnabled = false
                val text = DialogViewHelpers.getFieldText(activity.textInput)
                // Both colors are the first entries of the shared Utils lists that pass the
                // SelectedColorOrAppPackage filters. get() throws NoSuchElementException when no
                // entry passes, and this runs on every publish, even for media stories that never
                // use the background color.
                val color: ColorOption = Utils.colorList.stream().filter(SelectedColorOrAppPackage(11)).findFirst().get()
                val textColor: ColorOption = Utils.colorListText.stream().filter(SelectedColorOrAppPackage(12)).findFirst().get()
                // Video comes first, then an image with or without music, then text alone. A set
                // videoUri wins even when imageUri or musicUri is also set.
                if (activity.videoUri != null) {
                    val videoUri: Uri? = activity.videoUri
                    // Text is sent only when the field is visible. A hidden field with typed text
                    // takes the same media-only path as an empty one.
                    if (activity.textInput.visibility == View.VISIBLE) {
                        if (text.isEmpty()) {
                            activity.uploadVideoStory(videoUri)
                        } else {
                            val colorText: String? = textColor.value
                            // Media uploads use the long-timeout service, while the text-only
                            // story further down uses the default one.
                            val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityServiceLongTimeout(activity.applicationContext) as FileUploadServiceActuality
                            val location = IntArray(2)
                            activity.textInput.getLocationOnScreen(location)
                            // The position is the on-screen x and y followed by the density
                            // bucket. For example, a field at [120, 640] gives "120:640:" followed
                            // by the bucket value.
                            val position = location[0].toString() + ":" + location[1] + ":" + AddStoryActivity.getDensityBucket(activity)
                            var videoFileStory: File? = null
                            try {
                                // openInputStream throws FileNotFoundException when the URI cannot
                                // be opened. That skips the cache copy and falls back to treating
                                // the URI's path as a file.
                                var `in`: InputStream? = activity.contentResolver.openInputStream(videoUri!!)
                                var fileName: String? = activity.getDisplayFileName(videoUri)
                                // The copy's location is not returned here; it is looked up again
                                // by name in cacheDir just below.
                                activity.copyStreamToCache(`in`, fileName)
                                val cachedFiles: Array<File?>? = activity.applicationContext.cacheDir.listFiles()
                                if (cachedFiles != null) {
                                    // Among cached files whose name contains "audioStory" the
                                    // most recently modified one, the copy just made, is used,
                                    // since listFiles gives no defined order.
                                    for (temp in cachedFiles) {
                                        // With >=, an entry whose timestamp ties the current pick
                                        // replaces it, so on equal times the later one in the
                                        // listing wins. If no name matches, videoFileStory stays
                                        // null and the !! dereferences below throw.
                                        if (temp!!.name.contains("audioStory") && (videoFileStory == null || temp.lastModified() >= videoFileStory.lastModified())) {
                                            videoFileStory = File(temp.path)
                                        }
                                    }
                                }
                            } catch (e: FileNotFoundException) {
                                // The fallback File is built from the URI's path component as it
                                // stands.
                                videoFileStory = File(videoUri!!.path)
                            }
                            // Optional thumbnail taken from the first frame of the video
                            var body: MultipartBody.Part? = null
                            // Any exception while reading the frame or compressing it is caught
                            // and ignored. body then stays null, so the request goes out without
                            // an image part.
                            try {
                                val bf: Bitmap?
                                val currentImagePath: String? = videoFileStory!!.path
                                val m = MediaMetadataRetriever()
                                try {
                                    m.setDataSource(currentImagePath)
                                    // Time 0 with OPTION_CLOSEST_SYNC asks for the sync frame
                                    // nearest the start. getFrameAtTime can return null when no
                                    // frame can be decoded.
                                    bf = m.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                } finally {
                                    // The retriever is released in finally, so its native
                                    // resources are freed even when setDataSource throws; that
                                    // exception still reaches the outer catch.
                                    m.release()
                                }
                                // The compressed bitmap becomes a File through UriHelper.toFile. A
                                // null result fails the !! below, and the surrounding catch
                                // absorbs it.
                                val imageStamp: File? = UriHelper.toFile(activity, ImageCompressor.compressBitmap(activity.applicationContext, bf))
                                val reqFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), imageStamp!!)
                                body = MultipartBody.Part.createFormData("image", imageStamp.name, reqFile)
                            }catch (e: Exception){

                            }

                            // This sits outside the thumbnail try, so a null videoFileStory here
                            // throws out of the click handler instead of being caught.
                            val reqFileFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), videoFileStory!!)
                            val storyContent = MultipartBody.Part.createFormData("video", videoFileStory.name, reqFileFile)
                            // The plain text fields are wrapped as MultipartBody.FORM parts so
                            // they travel in the same multipart request as the files.
                            val codeParent = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userCodeParrainage)
                            val badge: RequestBody?
                            if (Utils.getCurrentUserNotif(activity.applicationContext, "adapter").badge != null) {
                                badge = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(activity.applicationContext, "adapter").badge)
                            }
                            val author = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userNom)
                            val authorImage = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userImage ?: "")
                            val storyType = RequestBody.create(MultipartBody.FORM, "videoText")
                            val storyKey = RequestBody.create(MultipartBody.FORM, text)
                            val textColorData = RequestBody.create(MultipartBody.FORM, colorText!!)
                            val textSize = RequestBody.create(MultipartBody.FORM, activity.textSizeString)
                            val key = "YOUR_API_KEY"
                            // The argument order must match the uploadStoryVideoText declaration.
                            // It is the bearer string, a hex digest from
                            // CommonHelpers.hmacSha256Hex over key and Utils.getRealSecret, the
                            // Android ID, and key again as a form part. Then come the story
                            // fields, the video part, the thumbnail that may be null, and the
                            // position. StoryUploadCallback handles the reply with code 3.
                            fileUploadServiceActuality.uploadStoryVideoText("Bearer " + Utils.getCurrentUser().userToken, CommonHelpers.hmacSha256Hex(key,Utils.getRealSecret(activity.applicationContext)),MyApplication.getAndroidId(),
                                RequestBody.create(MultipartBody.FORM, key), codeParent, storyType, storyKey, textColorData, textSize, storyContent, body,
                                RequestBody.create(MultipartBody.FORM,position))
                                .enqueue(StoryUploadCallback(activity, 3))
                        }
                    } else {
                        // With the text field hidden, the video goes through the activity's own
                        // upload path, whatever was typed.
                        activity.uploadVideoStory(videoUri)
                    }
                } else {
                    // Without a video, a media story needs an image; music alone never uploads
                    // from here.
                    if (activity.imageUri != null) {
                        if (activity.musicUri != null) {
                            if (activity.textInput.visibility == View.VISIBLE) {
                                if (text.isEmpty()) {
                                    // The duration comes from mediaMode by integer division, so
                                    // 15500 becomes "15" and any remainder under 1000 is dropped.
                                    activity.uploadImageWithMusic(activity.imageUri!!, activity.musicUri!!, (activity.mediaMode / 1000).toString())
                                } else {
                                    val videoUri: Uri? = activity.imageUri
                                    val musicUri: Uri? = activity.musicUri
                                    val storyDuration = (activity.mediaMode / 1000).toString()
                                    val colorText: String? = textColor.value
                                    val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityServiceLongTimeout(activity.applicationContext) as FileUploadServiceActuality
                                    val location = IntArray(2)
                                    activity.textInput.getLocationOnScreen(location)
                                    val position = location[0].toString() + ":" + location[1] + ":" + AddStoryActivity.getDensityBucket(activity)
                                    // This try catches IOException from the image decode and file
                                    // work. The inner catch handles FileNotFoundException from
                                    // opening the music first, so only later failures re-enable
                                    // the button.
                                    try {
                                        var videoFileStory: File? = null
                                        try {
                                            var `in`: InputStream? = activity.contentResolver.openInputStream(musicUri!!)
                                            var fileName: String? = activity.getDisplayFileName(musicUri)
                                            activity.copyStreamToCache(`in`, fileName)
                                            val cachedFiles: Array<File?>? = activity.applicationContext.cacheDir.listFiles()
                                            if (cachedFiles != null) {
                                                // The copy just made is the most recently
                                                // modified "audioStory" file.
                                                for (temp in cachedFiles) {
                                                    if (temp!!.name.contains("audioStory") && (videoFileStory == null || temp.lastModified() >= videoFileStory.lastModified())) {
                                                        videoFileStory = File(temp.path)
                                                    }
                                                }
                                            }
                                        } catch (e: FileNotFoundException) {
                                            videoFileStory = File(musicUri!!.path)
                                        }
                                        // The music travels as an "audio" part typed audio/mp3,
                                        // whatever format the picked file really has.
                                        val body = RequestBody.create("audio/mp3".toMediaTypeOrNull(), videoFileStory!!)
                                        val storyContent = MultipartBody.Part.createFormData("audio", videoFileStory.name, body)
                                        // videoUri here holds imageUri.
                                        // MediaStore.Images.Media.getBitmap throws IOException
                                        // when it cannot read the image, and that lands in the
                                        // catch below.
                                        val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, videoUri)
                                        val imageStamp: File? = UriHelper.toFile(activity, ImageCompressor.compressBitmap(activity.applicationContext, bitmap))
                                        val reqFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), imageStamp!!)
                                        val image = MultipartBody.Part.createFormData("image", imageStamp.name, reqFile)
                                        val codeParent = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userCodeParrainage)
                                        val badge: RequestBody?
                                        if (Utils.getCurrentUserNotif(activity.applicationContext, "adapter").badge != null) {
                                            badge = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(activity.applicationContext, "adapter").badge)
                                        }
                                        val author = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userNom)
                                        val authorImage = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userImage ?: "")
                                        val storyType = RequestBody.create(MultipartBody.FORM, "imageMusicText")
                                        val storyKey = RequestBody.create(MultipartBody.FORM, text)
                                        val textColorData =
                                            RequestBody.create(MultipartBody.FORM, colorText!!)
                                        val textSize =
                                            RequestBody.create(MultipartBody.FORM, activity.textSizeString)
                                        val duration = RequestBody.create(MultipartBody.FORM, storyDuration)
                                        val key = "YOUR_API_KEY"
                                        // The bearer string, digest, Android ID and key go in the
                                        // same order as in the video call. After them come the
                                        // story fields, duration, image, audio and position. Code
                                        // 5 tells StoryUploadCallback this was an image-with-music
                                        // story.
                                        fileUploadServiceActuality.uploadStoryImageMusicText(
                                            "Bearer " + Utils.getCurrentUser().userToken,
                                            CommonHelpers.hmacSha256Hex(key,Utils.getRealSecret(activity.applicationContext)),
                                            MyApplication.getAndroidId(),
                                            RequestBody.create(MultipartBody.FORM, key),
                                            codeParent,
                                            storyType,
                                            storyKey,
                                            textColorData,
                                            textSize,
                                            duration,
                                            image,
                                            storyContent,
                                            RequestBody.create(MultipartBody.FORM,position)
                                        )
                                            .enqueue(StoryUploadCallback(activity, 5))
                                    } catch (e: IOException) {
                                        // Re-enabling lets the user tap publish again; no message
                                        // is shown.
                                        activity.publishButton.isEnabled = true
                                    }
                                }
                            } else {
                                // With the text field hidden, any typed text is ignored and the
                                // image and music go through the activity's own upload.
                                activity.uploadImageWithMusic(activity.imageUri!!, activity.musicUri!!, (activity.mediaMode / 1000).toString())
                            }
                        } else {
                            // For an image without music, an empty or hidden text field goes to
                            // dummyPublish; otherwise the image is uploaded with its text here.
                            if (activity.textInput.visibility == View.VISIBLE) {
                                if (text.isEmpty()) {
                                    activity.dummyPublish(activity.imageUri!!)
                                } else {
                                    val videoUri: Uri? = activity.imageUri
                                    val colorText: String? = textColor.value
                                    val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityServiceLongTimeout(activity.applicationContext) as FileUploadServiceActuality
                                    val location = IntArray(2)
                                    activity.textInput.getLocationOnScreen(location)
                                    val position = location[0].toString() + ":" + location[1] + ":" + AddStoryActivity.getDensityBucket(activity)
                                    try {
                                        // Unlike the video thumbnail, an image that cannot be
                                        // decoded stops this upload and re-enables the button
                                        // instead of being skipped.
                                        val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, videoUri)
                                        val imageStamp: File? = UriHelper.toFile(activity, ImageCompressor.compressBitmap(activity.applicationContext, bitmap))
                                        val reqFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), imageStamp!!)
                                        val body = MultipartBody.Part.createFormData("image", imageStamp.name, reqFile)
                                        val codeParent = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userCodeParrainage)
                                        val badge: RequestBody?
                                        if (Utils.getCurrentUserNotif(activity.applicationContext, "adapter").badge != null) {
                                            badge = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUserNotif(activity.applicationContext, "adapter").badge)
                                        }
                                        val author = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userNom)
                                        val authorImage = RequestBody.create(MultipartBody.FORM, Utils.getCurrentUser().userImage ?: "")
                                        val storyType = RequestBody.create(MultipartBody.FORM, "imageText")
                                        val storyKey = RequestBody.create(MultipartBody.FORM, text)
                                        val textColorData =
                                            RequestBody.create(MultipartBody.FORM, colorText!!)
                                        val textSize =
                                            RequestBody.create(MultipartBody.FORM, activity.textSizeString)
                                        val key = "YOUR_API_KEY"
                                        // The header arguments are the same as in the other
                                        // uploads, with a single image part and no duration; the
                                        // reply comes back under code 1.
                                        fileUploadServiceActuality.uploadStoryImageText(
                                            "Bearer " + Utils.getCurrentUser().userToken,
                                            CommonHelpers.hmacSha256Hex(key,Utils.getRealSecret(activity.applicationContext)),
                                            MyApplication.getAndroidId(),
                                            RequestBody.create(MultipartBody.FORM, key),
                                            codeParent,
                                            storyType,
                                            storyKey,
                                            textColorData,
                                            textSize,
                                            body,
                                            RequestBody.create(MultipartBody.FORM,position)
                                        )
                                            .enqueue(StoryUploadCallback(activity, 1))
                                    } catch (e: IOException) {
                                        activity.publishButton.isEnabled = true
                                    }
                                }
                            } else {
                                activity.dummyPublish(activity.imageUri!!)
                            }
                        }
                    } else {
                        // A text-only story is published only when the field is visible, holds
                        // text and no music is chosen. Every other case just re-enables the
                        // button.
                        if (activity.textInput.visibility == View.VISIBLE) {
                            if (text.isEmpty()) {
                                activity.publishButton.isEnabled = true
                            } else if (activity.musicUri != null) {
                                activity.publishButton.isEnabled = true
                            } else if (color != null) {
                                val colorBg: String? = color.value
                                // This uses the standard-timeout service; only plain values are
                                // sent, no files.
                                val fileUploadServiceActuality: FileUploadServiceActuality = ServiceFactory.createActualityService(activity.applicationContext) as FileUploadServiceActuality
                                val location = IntArray(2)
                                activity.textInput.getLocationOnScreen(location)
                                val position = location[0].toString() + ":" + location[1] + ":" + AddStoryActivity.getDensityBucket(activity)
                                // The values go as plain arguments rather than multipart:
                                // userCodeParrainage, the fixed type "text", the text, the
                                // background color (not the text color used by media stories), the
                                // size and the position. Code 0 marks the text-only reply.
                                fileUploadServiceActuality.saveStoryText(
                                    Utils.getCurrentUser().userCodeParrainage,
                                    "text",
                                    text,
                                    colorBg,
                                    activity.textSizeString,
                                    position
                                )
                                    .enqueue(StoryUploadCallback(activity, 0))
                            } else {
                                activity.publishButton.isEnabled = true
                            }
                        } else {
                            activity.publishButton.isEnabled = true
                        }
                    }
                }
            }
            // Resets the shared color choice so each list has exactly one selected entry, "black"
            // for background and "white" for text, then relaunches the screen. If no entry has
            // that name, no entry in that list stays selected.
            1 -> {
                for (i in Utils.colorList.indices) {
                    if (Utils.colorList[i].name == "black") {
                        Utils.colorList[i].selected = true
                    } else
                        Utils.colorList[i].selected = false
                }
                for (i in Utils.colorListText.indices) {
                    if (Utils.colorListText[i].name == "white") {
                        Utils.colorListText[i].selected = true
                    } else
                        Utils.colorListText[i].selected = false
                }
                // The flags live in Utils rather than the activity, so they are set before the
                // relaunch. The new instance, started with the same intent and its extras, sees
                // them, and finish then closes the old one.
                activity.startActivity(activity.intent)
                activity.finish()
            }
            // Toggles the text overlay. When it is shown, mediaSelected picks the palette: text
            // colors over media, background colors otherwise. Hiding it hides only the text-color
            // list and leaves colorList as it was.
            2 -> {
                if (activity.textInput.visibility == View.VISIBLE) {
                    activity.textInput.visibility = View.GONE
                    activity.colorTextList.visibility = View.GONE
                } else {
                    activity.textInput.visibility = View.VISIBLE
                    if (activity.mediaSelected) {
                        activity.colorTextList.visibility = View.VISIBLE
                        activity.colorList.visibility = View.GONE
                    } else {
                        activity.colorList.visibility = View.VISIBLE
                        activity.colorTextList.visibility = View.GONE
                    }
                }
            }

            // On API 33 and above only READ_MEDIA_IMAGES is checked. Earlier versions ask for
            // write access, then read access, one permission per tap, and open the picker only
            // once both are granted. Every request uses request code 1.
            3 -> {
                //select image
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            1
                        )
                    } else
                        activity.openMediaPicker()
                } else {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            1
                        )
                    } else
                        activity.openMediaPicker()
                }

            }
            // Opens any app that can return an audio item. The result arrives in the activity's
            // onActivityResult under request code 1, the same number the permission requests use,
            // though permission results come through a separate callback.
            4 -> {
                //select music
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("audio/*")
                activity.startActivityForResult(intent, 1)
            }
            else -> {
                // Removes the chosen music. Queued handler messages with what 1 are dropped first.
                // Then the player is released and cleared, the seek bar is hidden and musicUri is
                // set to null, so the next publish takes a path without music.
                activity.handler.removeMessages(1)
                if(activity.musicPlayer != null){
                    activity.musicPlayer!!.release()
                    // Clearing the field after release means later null checks see no player
                    // instead of a released one.
                    activity.musicPlayer =null
                }
                activity.seekBarLayout.visibility = View.GONE
                activity.musicUri = null

            }
        }


    }

}
