/*
 * A t_2 built on Header.DEFAULT_INSTANCE, which Header.f returns for kind 4.
 */
package app.config;

import s.t_2;

public final class HeaderBuilder extends t_2 {
    public HeaderBuilder() {
        super(Header.DEFAULT_INSTANCE);
    }
}
