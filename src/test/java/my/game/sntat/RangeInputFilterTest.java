package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.text.SpannedString;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The amount fields accept only numbers from 1 to 999, typed digit by digit. */
@RunWith(SntatTestRunner.class)
public class RangeInputFilterTest {
    private final RangeInputFilter filter = new RangeInputFilter();

    private CharSequence type(String before, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(before), before.length(), before.length());
    }

    @Test
    public void acceptsNumbersInRangeAndRejectsTheRest() {
        assertNull(type("12", "3"));
        assertEquals("", type("999", "1"));
        assertEquals("", type("", "0"));
        assertEquals("", type("1", "x"));
    }

    /** Typing over the selected amount checks the number the field will then hold. */
    @Test
    public void typingOverTheSelectedAmountReplacesIt() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{filter});
        field.setText("999");
        field.getText().replace(0, 3, "5");
        assertEquals("5", field.getText().toString());
    }
}
