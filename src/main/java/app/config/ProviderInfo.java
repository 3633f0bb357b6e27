/*
 * Message with two optional fields, payload as field 1 and type as field 2, whose presence is kept
 * as bits 0x1 and 0x2 of bitField0. a() writes and b() sizes only fields whose bit is set, and f()
 * dispatches on the ordinal of z_2 to create, merge or parse instances or to return a lazily built
 * shared parser.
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

public final class ProviderInfo extends b0_2 {
  public s.j payload = s.j.b;

  /**
   * The default 1 is not written, since bit 0x2 stays clear until parsing or merging sets it.
   */
  public int type = 1;

  @Override
  public final void a(p_2 output) throws IOException {
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      output.u(1, this.payload);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      output.F(2, this.type);
    }
    b.c(output);
  }

  @Override
  public final int b() {
    // A c other than -1 is returned as is; otherwise the sum below is stored in c, so later field
    // edits go unseen until c is -1 again.
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      size += p_2.z(1, this.payload);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      size += p_2.K(2, this.type);
    }
    return c = size + b.e();
  }

  @Override
  public final Object f(z_2 method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 4: // new instance
        {
          return new ProviderInfo();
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
          return new ProviderInfoBuilder();
        }
      case 1: // merge with another message through a visitor
        {
          a0_2 visitor = (a0_2) arg0;
          var other = (ProviderInfo) arg1;
          this.payload =
              visitor.m(
                  ((this.bitField0 & 0x00000001) == 0x00000001),
                  this.payload,
                  ((other.bitField0 & 0x00000001) == 0x00000001),
                  other.payload);
          this.type =
              visitor.h(
                  ((this.bitField0 & 0x00000002) == 0x00000002),
                  this.type,
                  ((other.bitField0 & 0x00000002) == 0x00000002),
                  other.type);
          // Presence bits are OR-ed only for visitor y_2.a; this 0x1 with other 0x2 gives 0x3, so
          // a() then writes both fields.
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
              // Tags are field*8 plus wire type, so 10 is field 1 with type 2 and 16 is field 2
              // with type 0.
              int tag = input.a();
              var ignoredTag =
                  switch (tag) {
                    case 0 -> {
                      done = true;
                      yield true;
                    }
                    case 10 -> {
                      this.bitField0 |= 0x00000001;
                      this.payload = input.q();
                      yield true;
                    }
                    case 16 -> {
                      int value = input.r();
                      // only types 1 to 6 are known
                      if (value < 1 || value > 6) {
                        // A value such as 7 goes to l with field 2 and leaves type and bit 0x2
                        // unchanged.
                        l(2, value);
                        yield true;
                      }
                      this.bitField0 |= 0x00000002;
                      this.type = value;
                      yield true;
                    }
                    default -> n(tag, input);
                  };
              if (ignoredTag) continue;
              // Reached only when n returns false for an unrecognised tag, which ends the loop.
              done = true;
            } catch (h0_2 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new h0_2(e.getMessage()));
            }
          }
        }
      // The parse case falls through here after its loop, so f returns DEFAULT_INSTANCE rather
      // than this.
      case 6: // default instance
        {
          break;
        }
      case 7: // parser
        {
          if (PARSER == null) {
            synchronized (ProviderInfo.class) {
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

  public static final ProviderInfo DEFAULT_INSTANCE = new ProviderInfo();

  static {
    DEFAULT_INSTANCE.q();
  }
}
