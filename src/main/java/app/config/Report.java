/*
 * Message with a label (field 2), a timestamp (3), a repeated list of ProviderInfo entries (4),
 * three integers level, retries and weight (5, 6, 8) and a nested Paging detail (9). Singular
 * fields take presence bits 0x1 to 0x20 in declaration order, so bit numbers do not follow field
 * numbers, and the list has no bit at all. a() and b() visit fields in field-number order, the
 * parse case reads entries one ProviderInfo at a time, and case 3 clears the list's flag a that
 * parsing checks before each add.
 */
package app.config;

import java.io.IOException;

import app.manifest.Paging;
import app.manifest.PagingBuilder;

import s.a0_2;
import s.b0_2;
import s.f0_2;
import s.h0_2;
import s.h_2;
import s.i0_2;
import s.k0_2;
import s.l_2;
import s.p_2;
import s.r_2;
import s.u_2;
import s.y_2;
import s.z_2;

public final class Report extends b0_2 {
  public String label = "";

  public long timestamp;

  /**
   * Starts as k0_2.c; parsing replaces it with b0_2.k(entries) whenever the list's flag a is false
   * before adding.
   */
  public f0_2 entries = k0_2.c;

  public int level;

  public int retries;

  public int weight;

  /**
   * Can be null; with bit 0x20 set, a() and b() then use Paging.DEFAULT_INSTANCE for field 9.
   */
  public Paging detail;

  @Override
  public final void a(p_2 output) throws IOException {
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      output.x(this.label, 2);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      output.t(3, this.timestamp);
    }
    // Each entry is written as its own field 4 record with no presence check, so an empty list
    // writes nothing and two entries write two records.
    for (int i = 0; i < this.entries.size(); i++) {
      output.v(4, (i0_2) this.entries.get(i));
    }
    if (((this.bitField0 & 0x00000004) == 0x00000004)) {
      output.F(5, this.level);
    }
    if (((this.bitField0 & 0x00000008) == 0x00000008)) {
      output.F(6, this.retries);
    }
    if (((this.bitField0 & 0x00000010) == 0x00000010)) {
      output.F(8, this.weight);
    }
    if (((this.bitField0 & 0x00000020) == 0x00000020)) {
      output.v(9, this.detail == null ? Paging.DEFAULT_INSTANCE : this.detail);
    }
    b.c(output);
  }

  @Override
  public final int b() {
    int size = c;
    // A c other than -1 short-circuits; the list and detail are summed only on a call where c is
    // -1.
    if (size != -1) return size;

    size = 0;
    if (((this.bitField0 & 0x00000001) == 0x00000001)) {
      size += p_2.D(this.label, 2);
    }
    if (((this.bitField0 & 0x00000002) == 0x00000002)) {
      size += p_2.H(3, this.timestamp);
    }
    for (int i = 0; i < this.entries.size(); i++) {
      size += p_2.A(4, (i0_2) this.entries.get(i));
    }
    if (((this.bitField0 & 0x00000004) == 0x00000004)) {
      size += p_2.J(5, this.level);
    }
    if (((this.bitField0 & 0x00000008) == 0x00000008)) {
      size += p_2.J(6, this.retries);
    }
    if (((this.bitField0 & 0x00000010) == 0x00000010)) {
      size += p_2.J(8, this.weight);
    }
    if (((this.bitField0 & 0x00000020) == 0x00000020)) {
      size += p_2.A(9, this.detail == null ? Paging.DEFAULT_INSTANCE : this.detail);
    }
    return c = size + b.e();
  }

  @Override
  public final Object f(z_2 method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 4: // new instance
        {
          return new Report();
        }
      case 0: // default instance
        {
          return DEFAULT_INSTANCE;
        }
      // Clears the list's flag a, which the parse case checks before adding entries; the scalar
      // fields are left as they are.
      case 3: // make immutable
        {
          ((h_2) this.entries).a = false;
          return null;
        }
      case 5: // new builder
        {
          return new ReportBuilder();
        }
      case 1: // merge with another message through a visitor
        {
          a0_2 visitor = (a0_2) arg0;
          var other = (Report) arg1;
          this.label =
              visitor.g(
                  ((this.bitField0 & 0x00000001) == 0x00000001),
                  this.label,
                  ((other.bitField0 & 0x00000001) == 0x00000001),
                  other.label);
          this.timestamp =
              visitor.e(
                  ((this.bitField0 & 0x00000002) == 0x00000002),
                  this.timestamp,
                  ((other.bitField0 & 0x00000002) == 0x00000002),
                  other.timestamp);
          // The list has no presence bit, so visitor.i gets only the two lists.
          this.entries = visitor.i(this.entries, other.entries);
          this.level =
              visitor.h(
                  ((this.bitField0 & 0x00000004) == 0x00000004),
                  this.level,
                  ((other.bitField0 & 0x00000004) == 0x00000004),
                  other.level);
          this.retries =
              visitor.h(
                  ((this.bitField0 & 0x00000008) == 0x00000008),
                  this.retries,
                  ((other.bitField0 & 0x00000008) == 0x00000008),
                  other.retries);
          this.weight =
              visitor.h(
                  ((this.bitField0 & 0x00000010) == 0x00000010),
                  this.weight,
                  ((other.bitField0 & 0x00000010) == 0x00000010),
                  other.weight);
          // detail is likewise merged through visitor.n without bit 0x20 being consulted.
          this.detail = (Paging) visitor.n(this.detail, other.detail);
          // For y_2.a presence bits are OR-ed; this 0x1 with other 0x20 gives 0x21, so label and
          // detail both count as set.
          if (visitor == y_2.a) {
            this.bitField0 |= other.bitField0;
          }
          return this;
        }
      case 2: // parse from a stream
        {
          var input = (l_2) arg0;
          // arg1 is passed on to each nested read of an entry or a detail.
          var extensionRegistry = (r_2) arg1;
          var done = false;
          while (!done) {
            try {
              // Tags are field*8 plus wire type: 18, 34 and 74 are fields 2, 4 and 9 with type 2;
              // 24, 40, 48 and 64 are fields 3, 5, 6 and 8 with type 0.
              int tag = input.a();
              var ignoredTag =
                  switch (tag) {
                    case 0 -> {
                      done = true;
                      yield true;
                    }
                    case 18 -> {
                      String s = input.p();
                      this.bitField0 |= 0x00000001;
                      this.label = s;
                      yield true;
                    }
                    case 24 -> {
                      this.bitField0 |= 0x00000002;
                      this.timestamp = input.t();
                      yield true;
                    }
                    case 34 -> {
                      // Entries parsed later append, so three field 4 records give a list of three
                      // ProviderInfo values.
                      if (!((h_2) this.entries).a) {
                        this.entries = b0_2.k(this.entries);
                      }
                      ProviderInfo msg =
                          (ProviderInfo)
                              input.c(
                                  ProviderInfo.DEFAULT_INSTANCE.p(),
                                  extensionRegistry);
                      this.entries.add(msg);
                      yield true;
                    }
                    case 40 -> {
                      this.bitField0 |= 0x00000004;
                      this.level = input.r();
                      yield true;
                    }
                    case 48 -> {
                      this.bitField0 |= 0x00000008;
                      this.retries = input.r();
                      yield true;
                    }
                    case 64 -> {
                      this.bitField0 |= 0x00000010;
                      this.weight = input.r();
                      yield true;
                    }
                    case 74 -> {
                      PagingBuilder subBuilder = null;
                      // A second field 9 record, when bit 0x20 is already set, is combined through
                      // a builder from the earlier detail instead of simply replacing it.
                      if (((this.bitField0 & 0x00000020) == 0x00000020)) {
                        subBuilder = (PagingBuilder) this.detail.r();
                      }
                      this.detail =
                          (Paging)
                              input.c(
                                  Paging.DEFAULT_INSTANCE.p(),
                                  extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.c(this.detail);
                        this.detail = (Paging) subBuilder.e();
                      }
                      // Set only after the read returns, so a read that throws leaves the bit as
                      // it was.
                      this.bitField0 |= 0x00000020;
                      yield true;
                    }
                    default -> n(tag, input);
                  };
              if (ignoredTag) continue;
              done = true;
            } catch (h0_2 e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new h0_2(e.getMessage()));
            }
          }
        }
      // Parsing falls through here, so that case ends by returning DEFAULT_INSTANCE.
      case 6: // default instance
        {
          break;
        }
      case 7: // parser
        {
          if (PARSER == null) {
            synchronized (Report.class) {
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

  public static final Report DEFAULT_INSTANCE = new Report();

  static {
    DEFAULT_INSTANCE.q();
  }
}
