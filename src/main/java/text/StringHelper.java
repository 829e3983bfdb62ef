package text;

/** The text joining helpers under the name StringHelper. */
public class StringHelper extends TextConcat {
    protected StringHelper() {}
}
