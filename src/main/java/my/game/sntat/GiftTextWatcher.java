/*
 * Keeps a gift quantity field and a total label in step. Each text change multiplies the typed
 * quantity by the selected gift's amount from Utils.getMontantSelectedGift and shows the product
 * in output, and after each change a leading zero in the field is replaced by 1. The action code
 * picks a branch, but codes 0 to 7 and the default all do the same int parsing, while 8 parses
 * both values as long. source is stored but not read here.
 */
package my.game.sntat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class GiftTextWatcher implements TextWatcher {
    public final int action;
    public final Object source;
    public final EditText input;
    public final TextView output;

    public GiftTextWatcher(Object source, EditText input, TextView output, int action) {
        this.action = action;
        this.source = source;
        this.input = input;
        this.output = output;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every branch parses the whole field, so text that is not a plain number in range makes
        // the parse throw out of the callback.
        switch (action) {
            case 0:
                // Empty text is skipped, so clearing the field leaves the last total shown. The
                // quantity is read from input rather than s, and the cast to long makes the
                // product of two int values exact: for example, 3 gifts at 50 gives 150.
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 1:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 2:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 3:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 4:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 5:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 6:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 7:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
            case 8:
                // Parsing both numbers as long lets quantities and amounts above the int range
                // through.
                if (!s.toString().isEmpty()) {
                    long quantite = Long.parseLong(input.getText().toString());
                    output.setText(String.valueOf(quantite * Long.parseLong(Utils.getMontantSelectedGift())));
                }
                break;
            default:
                if (!s.toString().equals("")) {
                    output.setText(String.valueOf((long) Integer.parseInt(input.getText().toString()) * Integer.parseInt(Utils.getMontantSelectedGift())));
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (action) {
            case 0:
                // Replacing the text runs this watcher again, but the new value 1 no longer starts
                // with 0, so it stops after one pass, and onTextChanged then shows 1 times the
                // amount. Typing 05 therefore becomes 1, not 5, and empty text is left as it is.
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 1:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 2:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 3:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 4:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 5:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 6:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 7:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            case 8:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            default:
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
        }
    }
}
