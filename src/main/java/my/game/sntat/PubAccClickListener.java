/*
 * Handles taps on controls held by RecyclePubAccAdapter, with the action number choosing what
 * happens. The actions toggle the llval panel, open an image picker after a storage permission
 * check, remove a selected image, clear the reply or reference text, or dismiss the adapter's
 * dialog. Every branch works on views and state held by the adapter, and the image branch also
 * resets the shared Utils.imageUri. The picker branch acts only when adapter.activity is one of
 * five known activity types. For any other activity the tap does nothing.
 */
package my.game.sntat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;

public final class PubAccClickListener implements View.OnClickListener {

    /**
     * 0 toggles llval, 1 opens the picker, 2 clears the selected image, 3 clears the reply text
     * and 4 clears the reference name. 5 and any other value dismiss adapter.dialog.
     */
    public final int action;
    public final RecyclePubAccAdapter adapter;

    public PubAccClickListener(RecyclePubAccAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Flips between VISIBLE and GONE. An INVISIBLE view counts as hidden here and
                // becomes VISIBLE.
                if (adapter.llval.getVisibility() == View.VISIBLE) {
                    adapter.llval.setVisibility(View.GONE);
                } else {
                    adapter.llval.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Vérifiez la classe de l'activité actuelle
                if (adapter.activity instanceof AcceuilActivity) {
                    AcceuilActivity activity = (AcceuilActivity) adapter.activity;
                    // Appelez votre code spécifique à AcceuilActivity
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                            // Only one permission is requested per tap, always with request code
                            // 1, and this code does not open the picker on that tap.
                            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        } else {
                            activity.pickImage();
                        }
                    } else {
                        // Below API 33 the code checks WRITE_EXTERNAL_STORAGE first and
                        // READ_EXTERNAL_STORAGE only once write is granted. For example, with both
                        // denied, the first tap requests write. A later tap with write granted but
                        // read denied requests read. Only a tap with both granted opens the
                        // picker.
                        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                            } else {
                                activity.pickImage();
                            }
                        }
                    }
                } else if (adapter.activity instanceof ListActualityActivity) {
                    ListActualityActivity activity = (ListActualityActivity) adapter.activity;
                    // Appelez votre code spécifique à ListActualityActivity
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        } else {
                            activity.openImagePicker();
                        }
                    } else {
                        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                            } else {
                                activity.openImagePicker();
                            }
                        }
                    }
                } else if (adapter.activity instanceof ListTrendActivity) {
                    ListTrendActivity activity = (ListTrendActivity) adapter.activity;
                    // Appelez votre code spécifique à ListTrendActivity
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        } else {
                            activity.openImagePicker();
                        }
                    } else {
                        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                            } else {
                                activity.openImagePicker();
                            }
                        }
                    }
                } else if (adapter.activity instanceof ListVideoActualityActivity) {
                    ListVideoActualityActivity activity = (ListVideoActualityActivity) adapter.activity;
                    // Appelez votre code spécifique à ListVideoActualityActivity
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        } else {
                            activity.openImagePicker();
                        }
                    } else {
                        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                            } else {
                                activity.openImagePicker();
                            }
                        }
                    }
                } else if (adapter.activity instanceof ListMyPublicationActivity) {
                    ListMyPublicationActivity activity = (ListMyPublicationActivity) adapter.activity;
                    // Appelez votre code spécifique à ListMyPublicationActivity
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                        } else {
                            activity.openImagePicker();
                        }
                    } else {
                        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                            } else {
                                activity.openImagePicker();
                            }
                        }
                    }
                }
                break;
            // Removes the chosen attachment: the adapter's selectedImageUri and the static
            // Utils.imageUri are both reset to null, uriText is emptied and imageCmtr is hidden.
            // Utils.imageUri can be read outside this adapter, so it has to be cleared along with
            // the adapter's own field.
            case 2:
                Glide.with(adapter.context).load("").into(adapter.imageCmtrView);
                adapter.selectedImageUri = null;
                Utils.imageUri = null;
                adapter.uriText.setText("");
                adapter.imageCmtr.setVisibility(View.GONE);
                break;
            case 3:
                // Clearing the text before hiding repondeText means the old reply text is gone
                // when the view is shown again.
                adapter.replyText.setText("");
                adapter.repondeText.setVisibility(View.GONE);
                break;
            case 4:
                // Clearing the name as well as hiding the layout means a later show starts empty
                // instead of with the old reference.
                adapter.refNameText.setText("");
                adapter.refLayoutComment.setVisibility(View.GONE);
                break;
            case 5:
                // Actions 5 and default both only dismiss adapter.dialog.
                adapter.dialog.dismiss();
                break;
            default:
                adapter.dialog.dismiss();
                break;
        }
    }

}
