/*
 * Message with a nested Header (field 1), a title (2), a description (3) and nested Paging details
 * (4), tracked by bits 0x1 to 0x8 of bitField0. a() and b() handle only present fields, putting
 * the default instance in place of a null message, and f() creates, merges and parses instances or
 * returns the shared parser. The two nested fields parse the same way, except that Header is read
 * through Header.newBuilder() and Paging through Paging.DEFAULT_INSTANCE.p().
 */
package app.config;

import java.io.IOException;

import app.manifest.Paging;
import app.manifest.PagingBuilder;

import s.a0_2;
import s.b0_2;
import s.h0_2;
import s.l_2;
import s.p_2;
import s.r_2;
import s.u_2;
import s.y_2;
import s.z_2;

public final class TitledEntry extends b0_2 {
  /**
   * Null until set; with bit 0x1 set and header still null, a() writes Header.DEFAULT_INSTANCE.
   */
  public Header header;

  public String title = "";

  public String description = "";

  public Paging details;

  @Override
  public final void a(p_2 output) throws IOException {
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      output.v(1, this.header == null ? Header.DEFAULT_INSTANCE : this.header);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      output.x(this.title, 2);
    }
    if (((this.bitField0 & 0x00000004) == 0x00000004)) {
      output.x(this.description, 3);
    }
    if (((this.bitField0 & 0x00000008) == 0x00000008)) {
      // details follows the same null rule as header, using Paging.DEFAULT_INSTANCE.
      output.v(
          4, this.details == null ? Paging.DEFAULT_INSTANCE : this.details);
    }
    b.c(output);
  }

  @Override
  public final int b() {
    int size = c;
    // A c other than -1 is reused; otherwise the four optional fields are summed and cached.
    if (size != -1) return size;

    size = 0;
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      size += p_2.A(1, this.header == null ? Header.DEFAULT_INSTANCE : this.header);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      size += p_2.D(this.title, 2);
    }
    if (((this.bitField0 & 0x00000004) == 0x00000004)) {
      size += p_2.D(this.description, 3);
    }
    if (((this.bitField0 & 0x00000008) == 0x00000008)) {
      size +=
          p_2.A(
              4, this.details == null ? Paging.DEFAULT_INSTANCE : this.details);
    }
    return c = size + b.e();
  }

  @Override
  public final Object f(z_2 method, Object args, Object args2) {
    switch (method.ordinal()) {
      case 4: // new instance
        {
          return new TitledEntry();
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
          return new TitledEntryBuilder();
        }
      case 1: // merge with another message through a visitor
        {
          a0_2 visitor = (a0_2) args;
          var other = (TitledEntry) args2;
          // Nested messages go through visitor.n with no presence bits; only title and description
          // pass their bits.
          this.header = (Header) visitor.n(this.header, other.header);
          this.title =
              visitor.g(
                  ((this.bitField0 & 0x00000002) == 0x00000002),
                  this.title,
                  ((other.bitField0 & 0x00000002) == 0x00000002),
                  other.title);
          this.description =
              visitor.g(
                  ((this.bitField0 & 0x00000004) == 0x00000004),
                  this.description,
                  ((other.bitField0 & 0x00000004) == 0x00000004),
                  other.description);
          this.details = (Paging) visitor.n(this.details, other.details);
          // Only for y_2.a are presence bits OR-ed; this 0x2 with other 0x9 gives 0xB, so header,
          // title and details are then written.
          if (visitor == y_2.a) {
            this.bitField0 |= other.bitField0;
          }
          return this;
        }
      case 2: // parse from a stream
        {
          var input = (l_2) args;
          var extensionRegistry = (r_2) args2;
          var done = false;
          while (!done) {
            try {
              // Tags are field*8 plus wire type 2 here, so 10, 18, 26 and 34 are fields 1 to 4.
              int tag = input.a();
              var ignoredTag =
                  switch (tag) {
                    case 0 -> {
                      done = true;
                      yield true;
                    }
                    case 10 -> {
                      HeaderBuilder subBuilder = null;
                      // If a header was already read, the new one is passed to a builder from the
                      // old header and that result replaces it, rather than the new one standing
                      // alone.
                      if (((this.bitField0 & 0x00000001) == 0x00000001)) {
                        subBuilder = (HeaderBuilder) this.header.r();
                      }
                      this.header =
                          (Header)
                              input.c(
                                  Header.newBuilder(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.c(this.header);
                        this.header = (Header) subBuilder.e();
                      }
                      // Set after the read and any combining, so a throwing read leaves bit 0x1 as
                      // it was.
                      this.bitField0 |= 0x00000001;
                      yield true;
                    }
                    case 18 -> {
                      String s = input.p();
                      this.bitField0 |= 0x00000002;
                      this.title = s;
                      yield true;
                    }
                    case 26 -> {
                      String s = input.p();
                      this.bitField0 |= 0x00000004;
                      this.description = s;
                      yield true;
                    }
                    // Same handling as field 1, with PagingBuilder and bit 0x8.
                    case 34 -> {
                      PagingBuilder subBuilder = null;
                      if (((this.bitField0 & 0x00000008) == 0x00000008)) {
                        subBuilder = (PagingBuilder) this.details.r();
                      }
                      this.details =
                          (Paging)
                              input.c(
                                  Paging.DEFAULT_INSTANCE.p(),
                                  extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.c(this.details);
                        this.details = (Paging) subBuilder.e();
                      }
                      this.bitField0 |= 0x00000008;
                      yield true;
                    }
                    default -> n(tag, input);
                  };
              // An unknown tag that n rejects with false ends the loop here.
              if (ignoredTag) continue;
              done = true;
            } catch (h0_2 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              // I/O failures become h0_2 before wrapping, matching the h0_2 branch above.
              throw new RuntimeException(new h0_2(e.getMessage()));
            }
          }
        }
      // Reached by fall-through after parsing, which therefore returns DEFAULT_INSTANCE from the
      // end of f.
      case 6: // default instance
        {
          break;
        }
      case 7: // parser
        {
          if (PARSER == null) {
            synchronized (TitledEntry.class) {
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

  public static final TitledEntry DEFAULT_INSTANCE = new TitledEntry();

  static {
    DEFAULT_INSTANCE.q();
  }
}
