package strings;

import java.util.Iterator;

/**
 * Joins the text of several parts with one separator between each two, e.g. the OAuth scopes of a
 * token request.
 */
public final class AccountHolder {
    private final String separator;

    public AccountHolder(String separator) {
        if (separator == null) {
            throw new NullPointerException("separator");
        }
        this.separator = separator;
    }

    /** Appends each part's text to [builder], the separator between them; returns the builder. */
    public <A extends Appendable> A joinTo(A builder, Iterator<?> parts) {
        try {
            if (parts.hasNext()) {
                builder.append(String.valueOf(parts.next()));
                while (parts.hasNext()) {
                    builder.append(separator);
                    builder.append(String.valueOf(parts.next()));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return builder;
    }
}
