/*
 * Message holding a provider code (field 1), an extras value (field 2) and two strings, label (3)
 * and name (4), each with a presence bit in bitField0 from 0x1 to 0x8. getProvider turns the
 * stored code into an AdProvider. a() and b() write and size only present fields, and f() creates,
 * merges and parses instances and supplies the parser; its builder comes from
 * DefaultInstanceBuilder with kind 0.
 */
package app.config;

import java.io.IOException;

import s.a0_2;
import s.b0_2;
import s.h0_2;
import s.l_2;
import s.p_2;
import s.u_2;
import s.y_2;
import s.z_2;

public final class ProviderSettings extends b0_2 {
  public int providerCode;

  public s.j extras = s.j.b;

  public String label = "";

  public String name = "";

  /**
   * Returns UNKNOWN both for code 0 and for any code forNumber does not know, such as 9, so
   * callers never get null.
   */
  public final AdProvider getProvider() {
    var result = AdProvider.forNumber(providerCode);
    return result == null ? AdProvider.UNKNOWN : result;
  }

  @Override
  public final void a(p_2 output) throws IOException {
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      output.F(1, this.providerCode);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      output.u(2, this.extras);
    }
    if (((this.bitField0 & 0x00000004) == 0x00000004)) {
      // The string comes before the field number in x, unlike the argument order of F and u.
      output.x(this.label, 3);
    }
    if (((this.bitField0 & 0x00000008) == 0x00000008)) {
      output.x(this.name, 4);
    }
    b.c(output);
  }

  @Override
  public final int b() {
    int size = c;
    // Any c other than -1 is returned at once; otherwise the fresh sum is cached in c on the way
    // out.
    if (size != -1) return size;

    size = 0;
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      size += p_2.K(1, this.providerCode);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      size += p_2.z(2, this.extras);
    }
    if (((this.bitField0 & 0x00000004) == 0x00000004)) {
      size += p_2.D(this.label, 3);
    }
    if (((this.bitField0 & 0x00000008) == 0x00000008)) {
      size += p_2.D(this.name, 4);
    }
    return c = size + b.e();
  }

  @Override
  public final Object f(z_2 method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 4: // new instance
        {
          return new ProviderSettings();
        }
      case 0: // default instance
        {
          return DEFAULT_INSTANCE;
        }
      case 3: // make immutable
        {
          return null;
        }
      case 5: // new builder
        {
          // Kind 0 reaches the default branch of DefaultInstanceBuilder, which seeds it with
          // ProviderSettings.DEFAULT_INSTANCE; the second 0 is ignored.
          return new DefaultInstanceBuilder(0, 0);
        }
      case 1: // merge with another message through a visitor
        {
          a0_2 visitor = (a0_2) arg0;
          var other = (ProviderSettings) arg1;
          this.providerCode =
              visitor.h(
                  ((this.bitField0 & 0x00000001) == 0x00000001),
                  this.providerCode,
                  ((other.bitField0 & 0x00000001) == 0x00000001),
                  other.providerCode);
          this.extras =
              visitor.m(
                  ((this.bitField0 & 0x00000002) == 0x00000002),
                  this.extras,
                  ((other.bitField0 & 0x00000002) == 0x00000002),
                  other.extras);
          this.label =
              visitor.g(
                  ((this.bitField0 & 0x00000004) == 0x00000004),
                  this.label,
                  ((other.bitField0 & 0x00000004) == 0x00000004),
                  other.label);
          this.name =
              visitor.g(
                  ((this.bitField0 & 0x00000008) == 0x00000008),
                  this.name,
                  ((other.bitField0 & 0x00000008) == 0x00000008),
                  other.name);
          // Only visitor y_2.a merges presence: this 0x5 with other 0x8 yields 0xD, marking every
          // field but extras as set.
          if (visitor == y_2.a) {
            this.bitField0 |= other.bitField0;
          }
          return this;
        }
      case 2: // parse from a stream
        {
          var input = (l_2) arg0;
          var done = false;
          while (!done) {
            try {
              // Tags are field*8 plus wire type: 8 is field 1 with type 0, while 18, 26 and 34 are
              // fields 2 to 4 with type 2.
              int tag = input.a();
              var ignoredTag =
                  switch (tag) {
                    case 0 -> {
                      done = true;
                      yield true;
                    }
                    case 8 -> {
                      int value = input.r();
                      // Codes outside 0 to 6 have no AdProvider, so a value like 7 goes to l with
                      // field 1 and leaves providerCode and its bit unchanged.
                      if (AdProvider.forNumber(value) == null) {
                        l(1, value);
                        yield true;
                      }
                      this.bitField0 |= 0x00000001;
                      this.providerCode = value;
                      yield true;
                    }
                    case 18 -> {
                      this.bitField0 |= 0x00000002;
                      this.extras = input.q();
                      yield true;
                    }
                    case 26 -> {
                      String s = input.p();
                      this.bitField0 |= 0x00000004;
                      this.label = s;
                      yield true;
                    }
                    case 34 -> {
                      String s = input.p();
                      this.bitField0 |= 0x00000008;
                      this.name = s;
                      yield true;
                    }
                    default -> n(tag, input);
                  };
              // A false from n on an unknown tag falls through to end the loop.
              if (ignoredTag) continue;
              done = true;
            } catch (h0_2 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new h0_2(e.getMessage()));
            }
          }
        }
      // Reached by fall-through once parsing ends, so the parse case returns DEFAULT_INSTANCE from
      // the end of f.
      case 6: // default instance
        {
          break;
        }
      case 7: // parser
        {
          // Double-checked locking on the class; PARSER being volatile lets the unlocked first
          // read see a fully built u_2.
          if (PARSER == null) {
            synchronized (ProviderSettings.class) {
              if (PARSER == null) {
                PARSER = new u_2(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      default:
        {
          throw new UnsupportedOperationException();
        }
    }
    return DEFAULT_INSTANCE;
  }

  public int bitField0;

  public static volatile u_2 PARSER;

  public static final ProviderSettings DEFAULT_INSTANCE = new ProviderSettings();

  static {
    DEFAULT_INSTANCE.q();
  }
}
