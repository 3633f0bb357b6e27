// Stand-in for the Play Billing library's shaded list iterator type (outside code); only declared.
package com.google.android.gms.internal.play_billing;

public final class e_2 {
}
