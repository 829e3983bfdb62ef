/*
 * Routes every click of RechercheMarchantActivity through one listener type, with action picking
 * the branch. Actions 0 and 1 act as two tabs: each swaps the two icons, shows one search layout,
 * hides the friend layout and clears all three inputs. Action 2 opens the QR scanner through the
 * activity's scanLauncher. Action 3 confirms points once the current user has amount, token and
 * login date. Any other value returns to AcceuilActivity.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

import com.journeyapps.barcodescanner.ScanOptions;

public final class RechercheMarchantClickListener implements View.OnClickListener {
    
    public final RechercheMarchantActivity activity;
    public final int action; // selects which click of the activity this listener handles

    public RechercheMarchantClickListener(RechercheMarchantActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Shows the friend search and hides the code search.
            case 0 -> {
                // cardMarchantTo
                this.activity.referralCodeView.setImageResource(2131231820);
                this.activity.qrCodeView.setImageResource(2131231924);
                this.activity.searchByCodeLayout.setVisibility(View.GONE);
                this.activity.searchFriendLayout.setVisibility(View.VISIBLE);
                this.activity.friendLayout.setVisibility(View.GONE);
                // The inputs are cleared on both tab switches, so values typed under one mode do
                // not carry into the other.
                this.activity.amountInput.setText("");
                this.activity.codeInput.setText("");
                this.activity.priceInput.setText("");
            }
            case 1 -> {
                // cardMarchantFriend
                this.activity.referralCodeView.setImageResource(2131231821);
                this.activity.qrCodeView.setImageResource(2131231925);
                // Mirror of action 0: code search shown, friend search hidden.
                this.activity.searchByCodeLayout.setVisibility(View.VISIBLE);
                this.activity.searchFriendLayout.setVisibility(View.GONE);
                this.activity.friendLayout.setVisibility(View.GONE);
                this.activity.amountInput.setText("");
                this.activity.codeInput.setText("");
                this.activity.priceInput.setText("");
            }
            case 2 -> {
                // scan a QR code
                ScanOptions options = new ScanOptions();
                // The scan is restricted to QR codes with orientation locked, and
                // CustomCaptureActivity provides the camera screen. The result returns through the
                // activity's scanLauncher callback.
                options.setPrompt("Scan a QR Code");
                options.setBeepEnabled(true);
                options.setOrientationLocked(true);
                options.setCaptureActivity(CustomCaptureActivity.class);
                options.setDesiredBarcodeFormats("QR_CODE");
                this.activity.scanLauncher.launch(options);
            }
            case 3 -> {
                // confirm the selected points
                if (Utils.getCurrentUser().getUserMontantPoint() != null
                        && Utils.getCurrentUser().getUserToken() != null
                        && Utils.getCurrentUser().getUserDateLogin() != null) {
                    // Reached only when amount, token and login date are all non-null.
                    // Utils.getCurrentUser() is called again for each check.
                    this.activity.showConfirmPointsDialog();
                } else {
                    // Otherwise getCurrentUserNotif is called with the application context and
                    // this tag, and its return value is discarded.
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "confirmClickListener");
                }
            }
            default -> {
                // back to the home screen
                this.activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                // finish() follows startActivity, so this screen is closed once the home screen is
                // launched.
                this.activity.finish();
            }
        }
    }
}
