/*
 * Carries a nested ConfigRecord header plus name, kind, three long values, two more strings and an
 * active flag, each with one bit in bits. a() writes set fields under field numbers 1, 2, 4 to 9
 * and 11, then this.b. b() sums the same terms and keeps them in c. f handles creation, merge,
 * in-place parsing and a lazily built PARSER. Parsing accepts kind only for raw values 3 to 10,
 * and merges a repeated header into the existing one through a ConfigRecordBuilder.
 */
package app.manifest;

import java.io.IOException;
import s.a0_2;
import s.b0_2;
import s.h0_2;
import s.l_2;
import s.p_2;
import s.r_2;
import s.t_2;
import s.u_2;
import s.z_2;

public final class TimedRecord extends b0_2 {
   public static final TimedRecord DEFAULT_INSTANCE;
   public static volatile u_2 PARSER;
   /**
    * Bits: 1 header, 2 name, 4 kind, 8 startTime, 16 endTime, 32 category, 64 description, 128
    * active, 256 durationMillis. Fields 3 and 10 are not handled, so their tags reach n like any
    * unknown tag.
    */
   public int bits;
   /**
    * Starts null; when bit 1 is on but this is null, a() and b() use ConfigRecord.DEFAULT_INSTANCE
    * instead.
    */
   public ConfigRecord header;
   public String name;
   /**
    * Starts at 3, the lowest raw value the parse case accepts for field 4.
    */
   public int kind;
   /**
    * The three long fields go through output.t, p_2.H and input.t rather than the int calls.
    */
   public long startTime;
   public long endTime;
   public String category;
   public String description;
   public boolean active;
   public long durationMillis;

   public TimedRecord() {
      this.name = "";
      this.kind = 3;
      this.category = "";
      this.description = "";
   }

   /**
    * The header is written under field 1 as a nested message; kind goes under field 4 and
    * durationMillis under field 11, so the written numbers skip 3 and 10.
    */
   @Override
   public void a(p_2 output) throws IOException {
      if ((this.bits & 1) == 1) {
         ConfigRecord message = this.header;
         if (message == null) {
            message = ConfigRecord.DEFAULT_INSTANCE;
         }

         output.v(1, message);
      }

      if ((this.bits & 2) == 2) {
         output.x(this.name, 2);
      }

      if ((this.bits & 4) == 4) {
         output.F(4, this.kind);
      }

      if ((this.bits & 8) == 8) {
         output.t(5, this.startTime);
      }

      if ((this.bits & 16) == 16) {
         output.t(6, this.endTime);
      }

      if ((this.bits & 32) == 32) {
         output.x(this.category, 7);
      }

      if ((this.bits & 64) == 64) {
         output.x(this.description, 8);
      }

      if ((this.bits & 128) == 128) {
         output.w(9, this.active);
      }

      if ((this.bits & 256) == 256) {
         output.t(11, this.durationMillis);
      }

      this.b.c(output);
   }

   /**
    * Mirrors a() term by term, including the null-header fallback, so the counted size matches
    * what a() writes; the sum is kept in c, with -1 meaning not yet computed.
    */
   @Override
   public int b() {
      int size = this.c;
      if (size != -1) {
         return size;
      } else {
         int total;
         if ((this.bits & 1) == 1) {
            ConfigRecord message = this.header;
            // The same fallback as in a(), keeping this term in step with the header a() writes.
            if (message == null) {
               message = ConfigRecord.DEFAULT_INSTANCE;
            }

            total = 0 + p_2.A(1, message);
         } else {
            total = 0;
         }

         size = total;
         if ((this.bits & 2) == 2) {
            size = total + p_2.D(this.name, 2);
         }

         total = size;
         if ((this.bits & 4) == 4) {
            total = size + p_2.K(4, this.kind);
         }

         size = total;
         if ((this.bits & 8) == 8) {
            size = total + p_2.H(5, this.startTime);
         }

         total = size;
         if ((this.bits & 16) == 16) {
            total = size + p_2.H(6, this.endTime);
         }

         size = total;
         if ((this.bits & 32) == 32) {
            size = total + p_2.D(this.category, 7);
         }

         total = size;
         if ((this.bits & 64) == 64) {
            total = size + p_2.D(this.description, 8);
         }

         size = total;
         if ((this.bits & 128) == 128) {
            // Only the field number is passed, so active's value doesn't change the term.
            size = total + p_2.L(9);
         }

         total = size;
         if ((this.bits & 256) == 256) {
            total = size + p_2.H(11, this.durationMillis);
         }

         size = total + this.b.e();
         this.c = size;
         return size;
      }
   }

   @Override
   public Object f(z_2 method, Object arg0, Object arg1) {
      switch (EnumSwitchTables.$SwitchMap$s$z_2[method.ordinal()]) {
         case 1: {
            return new TimedRecord();
         }
         case 2: {
            return DEFAULT_INSTANCE;
         }
         case 3: {
            return null;
         }
         case 4: {
            return new TimedRecordBuilder();
         }
         case 5: {
            a0_2 visitor = (a0_2)arg0;
            TimedRecord other = (TimedRecord)arg1;
            // header goes through visitor.n without presence flags; bit 1 changes only through the
            // OR below.
            this.header = (ConfigRecord)visitor.n(this.header, other.header);
            this.name = visitor.g((this.bits & 2) == 2, this.name, (other.bits & 2) == 2, other.name);
            this.kind = visitor.h((this.bits & 4) == 4, this.kind, (other.bits & 4) == 4, other.kind);
            this.startTime = visitor.e((this.bits & 8) == 8, this.startTime, (other.bits & 8) == 8, other.startTime);
            this.endTime = visitor.e((this.bits & 16) == 16, this.endTime, (other.bits & 16) == 16, other.endTime);
            this.category = visitor.g((this.bits & 32) == 32, this.category, (other.bits & 32) == 32, other.category);
            this.description = visitor.g((this.bits & 64) == 64, this.description, (other.bits & 64) == 64, other.description);
            this.active = visitor.f((this.bits & 128) == 128, this.active, (other.bits & 128) == 128, other.active);
            this.durationMillis = visitor.e((this.bits & 256) == 256, this.durationMillis, (other.bits & 256) == 256, other.durationMillis);
            // Bits are ORed in only with the shared visitor s.y_2.a.
            if (visitor == s.y_2.a) {
               this.bits |= other.bits;
            }

            return this;
         }
         // Reads tags until tag 0 or one n rejects, filling this in place and returning
         // DEFAULT_INSTANCE. Tag 10 (field 1) is the only branch without continue: it runs to the
         // end of the try, sets bit 1 and loops again.
         case 6: {
            l_2 input = (l_2)arg0;
            r_2 registry = (r_2)arg1;

            while (true) {
               try {
                  int tag = input.a();
                  if (tag == 0) {
                     break;
                  }

                  // Each if tests that the tag is not a given value, and the code for that value
                  // sits right after that if's closing brace. So 88 (field 11) is handled
                  // innermost and 10 at the bottom. For example, tag 40 passes the tests against
                  // 10, 18 and 32, fails tag != 40 and lands on the startTime code.
                  if (tag != 10) {
                     if (tag != 18) {
                        if (tag != 32) {
                           if (tag != 40) {
                              if (tag != 48) {
                                 if (tag != 58) {
                                    if (tag != 66) {
                                       if (tag != 72) {
                                          if (tag != 88) {
                                             // An unknown tag goes to n; when n returns false the
                                             // loop stops.
                                             if (!this.n(tag, input)) {
                                                break;
                                             }
                                             continue;
                                          }

                                          this.bits |= 256;
                                          this.durationMillis = input.t();
                                          continue;
                                       }

                                       this.bits |= 128;
                                       this.active = input.o();
                                       continue;
                                    }

                                    // The text is read before the bit is set, as for the other
                                    // strings.
                                    String text = input.p();
                                    this.bits |= 64;
                                    this.description = text;
                                    continue;
                                 }

                                 String text = input.p();
                                 this.bits |= 32;
                                 this.category = text;
                                 continue;
                              }

                              this.bits |= 16;
                              this.endTime = input.t();
                              continue;
                           }

                           this.bits |= 8;
                           this.startTime = input.t();
                           continue;
                        }

                        // Tag 32 is field 4 (kind).
                        int rawValue = input.r();
                        int known;
                        // Raw 3 to 10 map to known 1 to 8, and anything else gives 0. For example,
                        // raw 5 gives known 3 and kind becomes 5, while raw 11 gives 0.
                        switch (rawValue) {
                           case 3:
                              known = 1;
                              break;
                           case 4:
                              known = 2;
                              break;
                           case 5:
                              known = 3;
                              break;
                           case 6:
                              known = 4;
                              break;
                           case 7:
                              known = 5;
                              break;
                           case 8:
                              known = 6;
                              break;
                           case 9:
                              known = 7;
                              break;
                           case 10:
                              known = 8;
                              break;
                           default:
                              known = 0;
                        }

                        // values outside the known set are kept as unknown fields
                        if (known == 0) {
                           // Bit 4 and kind stay as before, so a fresh record keeps kind 3 with
                           // bit 4 off.
                           this.l(4, rawValue);
                        } else {
                           this.bits |= 4;
                           // The raw value is stored; known only decides acceptance.
                           this.kind = rawValue;
                        }
                        continue;
                     }

                     String text = input.p();
                     this.bits |= 2;
                     this.name = text;
                     continue;
                  }

                  // an already present header is merged with the newly read one
                  t_2 builder;
                  if ((this.bits & 1) == 1) {
                     // Taken only when bit 1 is on; the result of this.header.r() is kept as a
                     // ConfigRecordBuilder before the new header is read.
                     builder = (ConfigRecordBuilder)this.header.r();
                  } else {
                     builder = null;
                  }

                  // The newly read header replaces the field first; with a builder, it goes to
                  // builder.c and the result of builder.e() replaces the field again.
                  ConfigRecord parsed = (ConfigRecord)input.c(ConfigRecord.DEFAULT_INSTANCE.p(), registry);
                  this.header = parsed;
                  if (builder != null) {
                     builder.c(parsed);
                     this.header = (ConfigRecord)builder.e();
                  }

                  // Reached only for tag 10; with no continue needed, the loop simply starts its
                  // next pass.
                  this.bits |= 1;
               } catch (h0_2 parseError) {
                  throw new RuntimeException(parseError);
               } catch (IOException ioError) {
                  // IO errors first become a h0_2 with the same message, then are wrapped
                  // unchecked like parse errors.
                  throw new RuntimeException(new h0_2(ioError.getMessage()));
               }
            }

            return DEFAULT_INSTANCE;
         }
         case 7: {
            break;
         }
         case 8: {
            // Double-checked lazy build, as in the sibling messages.
            if (PARSER == null) {
               synchronized (TimedRecord.class) {
                  if (PARSER == null) {
                     PARSER = new u_2(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         }
         default: {
            throw new UnsupportedOperationException();
         }
      }

      // Reached from case 7.
      return DEFAULT_INSTANCE;
   }

   static {
      // DEFAULT_INSTANCE is set before q() runs on it.
      TimedRecord instance = new TimedRecord();
      DEFAULT_INSTANCE = instance;
      instance.q();
   }
}
