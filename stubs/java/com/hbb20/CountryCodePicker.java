// Stand-in for the country code picker: a text view showing "+code" of the chosen country. The
// code starts as the layout's ccp_defaultPhoneCode attribute, else 216 (the code's own example);
// setCountryForPhoneCode chooses another.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountryCodePicker extends TextView {
    private String code = "216";

    public CountryCodePicker(Context context) { this(context, null); }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) for (int i = 0; i < attrs.getAttributeCount(); i++)
            if ("ccp_defaultPhoneCode".equals(attrs.getAttributeName(i))) code = attrs.getAttributeValue(i).replace("+", "");
        setText("+" + code);
    }

    public void setCountryForPhoneCode(int phoneCode) {
        code = String.valueOf(phoneCode);
        setText("+" + code);
    }

    /** The chosen country's calling code without "+", e.g. "216". */
    public String getSelectedCountryCode() { return code; }

    public String getSelectedCountryCodeWithPlus() { return "+" + code; }
}
