/*
 * Drives ten optional fields through one dispatcher and two overrides, each consulting bits before
 * touching a field. a(output) hands each set field to the output in ascending field number, then
 * this.b. b() adds up matching per-field terms and keeps the sum in c. f(method, ...) creates
 * instances, returns the shared DEFAULT_INSTANCE or a builder, merges another AppAlert into this
 * one, parses tagged input into this object in place, and lazily builds PARSER from
 * DEFAULT_INSTANCE.
 */
package app.manifest;

import app.config.DefaultInstanceBuilder;
import java.io.IOException;
import s.a0_2;
import s.h0_2;
import s.l_2;
import s.p_2;
import s.u_2;
import s.z_2;

/**
 * The app alert: a message with ten optional fields. Each field's presence is tracked by its own
 * bit in bits, so a field counts as set only when its bit is on, whatever its value.
 */
public final class AppAlert extends s.b0_2 {
   /**
    * Shared empty message created in the static block; returned by case 2, by the parse case and
    * after case 7, and handed to the u_2 that becomes PARSER.
    */
   public static final AppAlert DEFAULT_INSTANCE;
   /**
    * Built on first request through case 8; volatile, so a thread that sees it non-null under the
    * double-checked lock also sees the fully built parser.
    */
   public static volatile u_2 PARSER;
   /**
    * Bit layout: 1 id, 2 title, 4 author, 8 summary, 16 tagline, 32 size, 64 count, 128
    * flag, 256 limit, 512 enabled.
    */
   public int bits;
   /**
    * Values start at zero, false or empty text; without their bit they are neither written nor
    * counted, so a value assigned directly also needs its bit turned on.
    */
   public int id;
   public String title;
   public String author;
   public String summary;
   public boolean enabled;
   public boolean flag;
   public int count;
   public int size;
   public int limit;
   public String tagline;

   /**
    * Only the strings need setting: they start as empty text rather than null, while numbers and
    * booleans keep Java's zero and false.
    */
   public AppAlert() {
      this.title = "";
      this.author = "";
      this.summary = "";
      this.tagline = "";
   }

   /**
    * Strings go through output.x with the value first and the field number second; ints and
    * booleans go through F and w with the field number first.
    */
   @Override
   public void a(p_2 output) throws IOException {
      if ((this.bits & 1) == 1) {
         output.F(1, this.id);
      }

      if ((this.bits & 2) == 2) {
         output.x(this.title, 2);
      }

      if ((this.bits & 4) == 4) {
         output.x(this.author, 3);
      }

      if ((this.bits & 8) == 8) {
         output.x(this.summary, 4);
      }

      if ((this.bits & 16) == 16) {
         output.x(this.tagline, 5);
      }

      if ((this.bits & 32) == 32) {
         // size is passed exactly as stored, which after parsing is one of the raw values 0, 1, 3
         // or 4.
         output.F(6, this.size);
      }

      if ((this.bits & 64) == 64) {
         output.F(7, this.count);
      }

      if ((this.bits & 128) == 128) {
         output.w(8, this.flag);
      }

      if ((this.bits & 256) == 256) {
         output.F(9, this.limit);
      }

      if ((this.bits & 512) == 512) {
         output.w(10, this.enabled);
      }

      // Runs after every field, so whatever b holds always follows the numbered fields.
      this.b.c(output);
   }

   /**
    * Returns c directly unless it is -1; otherwise adds one term per set field, using the same
    * field numbers as a(), plus this.b.e(), and stores the sum in c. This class writes c only
    * here.
    */
   @Override
   public int b() {
      int total = this.c;
      if (total != -1) {
         return total;
      } else {
         // running and total swap roles after each field, each step adding onto the sum so far;
         // the order of terms doesn't change the result.
         int running = 0;
         if ((this.bits & 1) == 1) {
            running = 0 + p_2.J(1, this.id);
         }

         total = running;
         if ((this.bits & 2) == 2) {
            total = running + p_2.D(this.title, 2);
         }

         running = total;
         if ((this.bits & 4) == 4) {
            running = total + p_2.D(this.author, 3);
         }

         total = running;
         if ((this.bits & 8) == 8) {
            total = running + p_2.D(this.summary, 4);
         }

         running = total;
         if ((this.bits & 16) == 16) {
            running = total + p_2.D(this.tagline, 5);
         }

         total = running;
         if ((this.bits & 32) == 32) {
            total = running + p_2.K(6, this.size);
         }

         running = total;
         if ((this.bits & 64) == 64) {
            running = total + p_2.J(7, this.count);
         }

         total = running;
         if ((this.bits & 128) == 128) {
            // Only the field number goes in for a boolean, so this term doesn't vary with flag's
            // value.
            total = running + p_2.L(8);
         }

         running = total;
         if ((this.bits & 256) == 256) {
            running = total + p_2.J(9, this.limit);
         }

         total = running;
         if ((this.bits & 512) == 512) {
            total = running + p_2.L(10);
         }

         // b's term is added once, after all field terms, matching its place at the end of a().
         int result = total + this.b.e();
         this.c = result;
         return result;
      }
   }

   /**
    * Same bit-16 test the other fields use inline; case 5 calls it on both this and other.
    */
   public boolean hasTagline() {
      boolean result;
      if ((this.bits & 16) == 16) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Case numbers come from EnumSwitchTables indexed by method.ordinal(). Cases that build or
    * return something exit directly; case 7 breaks out to the final return of DEFAULT_INSTANCE,
    * and any other number throws UnsupportedOperationException.
    */
   @Override
   public Object f(z_2 method, Object arg0, Object arg1) {
      switch (EnumSwitchTables.$SwitchMap$s$z_2[method.ordinal()]) {
         case 1: {
            return new AppAlert();
         }
         case 2: {
            return DEFAULT_INSTANCE;
         }
         case 3: {
            return null;
         }
         case 4: {
            return new DefaultInstanceBuilder(7, 0);
         }
         // Merge: for each field the visitor receives both presence flags and both values, and its
         // result replaces this object's value.
         case 5: {
            a0_2 visitor = (a0_2)arg0;
            AppAlert other = (AppAlert)arg1;
            this.id = visitor.h((this.bits & 1) == 1, this.id, (other.bits & 1) == 1, other.id);
            this.title = visitor.g((this.bits & 2) == 2, this.title, (other.bits & 2) == 2, other.title);
            this.author = visitor.g((this.bits & 4) == 4, this.author, (other.bits & 4) == 4, other.author);
            this.summary = visitor.g((this.bits & 8) == 8, this.summary, (other.bits & 8) == 8, other.summary);
            this.tagline = visitor.g(this.hasTagline(), this.tagline, other.hasTagline(), other.tagline);
            this.size = visitor.h((this.bits & 32) == 32, this.size, (other.bits & 32) == 32, other.size);
            this.count = visitor.h((this.bits & 64) == 64, this.count, (other.bits & 64) == 64, other.count);
            this.flag = visitor.f((this.bits & 128) == 128, this.flag, (other.bits & 128) == 128, other.flag);
            this.limit = visitor.h((this.bits & 256) == 256, this.limit, (other.bits & 256) == 256, other.limit);
            this.enabled = visitor.f((this.bits & 512) == 512, this.enabled, (other.bits & 512) == 512, other.enabled);
            // Only with the shared visitor s.y_2.a are other's bits ORed in, so a field set in
            // either message ends up marked set; any other visitor leaves bits as they were.
            if (visitor == s.y_2.a) {
               this.bits |= other.bits;
            }

            return this;
         }
         // Parses into this object in place, reading tags until tag 0 or a tag that neither
         // matches here nor is accepted by n, then returns DEFAULT_INSTANCE rather than this. Each
         // tag is the field number times eight plus a type code; for example, 18 is field 2 read
         // as text and 48 is field 6 read as a number.
         case 6: {
            l_2 input = (l_2)arg0;
            boolean done = false;

            while (!done) {
               try {
                  int tag = input.a();
                  String text;
                  switch (tag) {
                     case 0:
                        // This break leaves only the inner switch, landing on done = true below.
                        break;
                     case 8:
                        this.bits |= 1;
                        this.id = input.r();
                        // continue starts the next pass of the while loop, skipping done = true.
                        continue;
                     case 18:
                        // The text is read before the bit is set, so a failing read leaves bit 2
                        // as it was.
                        text = input.p();
                        this.bits |= 2;
                        this.title = text;
                        continue;
                     case 26:
                        text = input.p();
                        this.bits |= 4;
                        this.author = text;
                        continue;
                     case 34:
                        text = input.p();
                        this.bits |= 8;
                        this.summary = text;
                        continue;
                     case 42:
                        text = input.p();
                        this.bits |= 16;
                        this.tagline = text;
                        continue;
                     case 48: {
                        int rawValue = input.r();
                        int known;
                        // Only raw 0, 1, 3 and 4 give a non-zero known; raw 2 shares the default
                        // branch with every other number. For example, raw 3 gives known 3 and is
                        // stored, while raw 2 gives known 0.
                        switch (rawValue) {
                           case 0:
                              known = 1;
                              break;
                           case 1:
                              known = 2;
                              break;
                           case 2:
                           default:
                              known = 0;
                              break;
                           case 3:
                              known = 3;
                              break;
                           case 4:
                              known = 4;
                        }

                        // values outside the known set are kept as unknown fields
                        if (known == 0) {
                           // Neither bit 32 nor size is touched here, so both keep what they had
                           // before.
                           this.l(6, rawValue);
                        } else {
                           this.bits |= 32;
                           // The raw value is stored, not known; known only decides acceptance.
                           this.size = rawValue;
                        }
                        continue;
                     }
                     case 56:
                        this.bits |= 64;
                        this.count = input.r();
                        continue;
                     case 64:
                        this.bits |= 128;
                        this.flag = input.o();
                        continue;
                     case 72:
                        this.bits |= 256;
                        this.limit = input.r();
                        continue;
                     case 80:
                        this.bits |= 512;
                        this.enabled = input.o();
                        continue;
                     default:
                        // n receives any tag not matched above; a false result falls through to
                        // done = true and ends the parse.
                        if (this.n(tag, input)) {
                           continue;
                        }
                  }
                  done = true;
               } catch (h0_2 parseError) {
                  // f declares no checked exceptions, so a h0_2 is wrapped in an unchecked one.
                  throw new RuntimeException(parseError);
               } catch (IOException ioError) {
                  // IO failures first become a h0_2 carrying the same message, so callers see the
                  // same wrapped shape for both failures.
                  throw new RuntimeException(new h0_2(ioError.getMessage()));
               }
            }

            return DEFAULT_INSTANCE;
         }
         case 7: {
            break;
         }
         case 8: {
            // The outer test skips the lock once PARSER is set; the inner test stops a second
            // thread that passed the first test from building another parser.
            if (PARSER == null) {
               synchronized (AppAlert.class) {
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

      // Reached only from case 7.
      return DEFAULT_INSTANCE;
   }

   static {
      // DEFAULT_INSTANCE is assigned before q() runs on it.
      AppAlert instance = new AppAlert();
      DEFAULT_INSTANCE = instance;
      instance.q();
   }
}
