/*
 * Compiles the pattern once so that each matches call reuses it; matches requires the whole string
 * to match.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexMatcher {
    public final Pattern pattern;

    public RegexMatcher(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(String s) {
        return pattern.matcher(s).matches();
    }
}
