package strings;

/** The text joining helpers under the name StringConcat. */
public class StringConcat extends text.TextConcat {
    protected StringConcat() {}
}
