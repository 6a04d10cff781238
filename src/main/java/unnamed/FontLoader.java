/*
 * Loads typefaces for font requests, with a shared in-memory cache keyed by request and style.
 * requestFont checks the cache and otherwise runs fetchFromProvider on an executor. Callers asking
 * for the same key while a fetch is running are queued in pendingReplies under pendingLock and
 * share one fetch. requestFontSync fetches either on the calling thread or on requestExecutor with
 * a timeout. Each path reports a FontResult to the caller's callback, and mapStatusCode turns the
 * provider's answer into the result code that fetchFromProvider returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class FontLoader {
   public static final ud0<String, Typeface> typefaceCache = new ud0<>(16);
   public static final ExecutorService requestExecutor = av0.a("fonts-androidx", 10, 10000);
   public static final Object pendingLock = new Object();
   public static final tz0<String, ArrayList<af<FontResult>>> pendingReplies = new tz0<>();

   /**
    * The style is part of the key, so the same request at two styles gets two separate cache
    * entries and two separate fetches.
    */
   public static String createCacheId(wu request, int style) {
      return request.d() + "-" + style;
   }

   // Returns 0 when every font entry loaded, otherwise the first failure code.
   @SuppressLint("WrongConstant")
   public static int mapStatusCode(dv.a result) {
      // Checked before the entries are looked at: an overall status of 1 maps to -2, and any other
      // nonzero status maps to -3.
      int statusCode = result.c();
      if (statusCode != 0) {
         return result.c() != 1 ? -3 : -2;
      }
      int resultCode = 1;
      dv.b[] entries = result.b();
      // With no entries the method returns 1, not 0, so fetchFromProvider reports a failure and
      // builds no typeface.
      if (entries == null || entries.length == 0) {
         return resultCode;
      }

      for (dv.b entry : entries) {
         int status = entry.b();
         if (status != 0) {
            // A negative entry status becomes -3, and a positive one is returned unchanged. For
            // example, entry statuses [0, 2, -1] give 2, because the scan stops at the first
            // nonzero entry.
            return status >= 0 ? status : -3;
         }
      }

      return 0;
   }

   public static FontResult fetchFromProvider(final String cacheId, final Context context, final wu request, final int style) {
      // The cache is checked again here because this can run on a worker thread after another
      // request has filled the entry.
      Typeface typeface = typefaceCache.c(cacheId);
      if (typeface != null) {
         return new FontResult(typeface);
      } else {
         dv.a result;
         try {
            result = vu.d(context, request, null);
         } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException from vu.d becomes code -1 instead of propagating.
            return new FontResult(-1);
         }
         int resultCode = mapStatusCode(result);
         if (resultCode != 0) {
            return new FontResult(resultCode);
         } else {
            typeface = z91.b(context, null, result.b(), style);
            // The cache is written only for a non-null typeface; a null result gives -3 and leaves
            // the cache unchanged.
            if (typeface != null) {
               typefaceCache.d(cacheId, typeface);
               return new FontResult(typeface);
            } else {
               return new FontResult(-3);
            }
         }
      }
   }

   public static Typeface requestFont(final Context context, final wu request, final int style, Executor executor, final ga callback) {
      final String cacheId = createCacheId(request, style);
      Typeface typeface = typefaceCache.c(cacheId);
      if (typeface != null) {
         // On a cache hit, the callback runs synchronously on the calling thread before the
         // typeface is returned.
         callback.b(new FontResult(typeface));
         return typeface;
      } else {
         af<FontResult> reply = new af<FontResult>() {
            @Override
            public void a(FontResult value) {
               // A null worker result is reported to the callback as code -3, so the callback
               // always receives a FontResult.
               if (value == null) {
                  value = new FontResult(-3);
               }
               callback.b((FontResult)value);
            }
         };
         synchronized(pendingLock) {
            ArrayList<af<FontResult>> waiters = (ArrayList<af<FontResult>>)pendingReplies.get(cacheId);
            // A fetch for this key is already running, so this reply joins its list and no second
            // worker is started. The method returns null, and the callback fires when that fetch
            // completes.
            if (waiters != null) {
               waiters.add(reply);
               return null;
            }
            waiters = new ArrayList();
            waiters.add(reply);
            pendingReplies.put(cacheId, waiters);
         }

         Callable<FontResult> worker = new Callable<FontResult>() {
            @Override
            public FontResult call() {
               try {
                  return fetchFromProvider(cacheId, context, request, style);
               } catch (Throwable ignored) {
                  return new FontResult(-3);
               }
            }
         };
         // Falls back to the shared requestExecutor when the caller supplies no executor.
         if (executor == null) {
            executor = requestExecutor;
         }
         av0.b((Executor)executor, worker, new af<FontResult>() {
            @Override
            public void a(FontResult value) {
               ArrayList callbacks;
               synchronized(pendingLock) {
                  callbacks = (ArrayList)pendingReplies.get(cacheId);
                  if (callbacks == null) {
                     return;
                  }
                  // The list is taken out of the map under the lock, and the replies are then
                  // delivered outside it. A request that arrives after the removal starts a new
                  // fetch instead of joining this one.
                  pendingReplies.remove(cacheId);
               }
               for(int i = 0; i < callbacks.size(); ++i) {
                  ((af)callbacks.get(i)).a(value);
               }

            }
         });
         return null;
      }
   }

   public static Typeface requestFontSync(final Context context, final wu request, ga callback, final int style, int timeoutMs) {
      final String cacheId = createCacheId(request, style);
      Typeface typeface = typefaceCache.c(cacheId);
      if (typeface != null) {
         callback.b(new FontResult(typeface));
         return typeface;
      } else if (timeoutMs == -1) {
         FontResult result = fetchFromProvider(cacheId, context, request, style);
         callback.b(result);
         return result.typeface;
      } else {
         Callable<FontResult> worker = new Callable<FontResult>() {
            @Override
            public FontResult call() {
               return fetchFromProvider(cacheId, context, request, style);
            }
         };

         try {
            // Otherwise the fetch runs on requestExecutor and av0.c is given timeoutMs.
            FontResult result = av0.c(requestExecutor, worker, timeoutMs);
            callback.b(result);
            return result.typeface;
         } catch (InterruptedException e) {
            // If the wait is interrupted, the callback gets -3 and the method returns null.
            callback.b(new FontResult(-3));
            return null;
         }
      }
   }

   /**
    * Holds either a typeface with code 0 or a null typeface with the failure code, so isSuccess
    * depends only on the code.
    */
   public static final class FontResult {
      public final Typeface typeface;
      public final int resultCode;

      public FontResult(int statusCode) {
         this.typeface = null;
         this.resultCode = statusCode;
      }

      @SuppressLint("WrongConstant")
      public FontResult(Typeface typeface) {
         this.typeface = typeface;
         this.resultCode = 0;
      }

      @SuppressLint("WrongConstant")
      public boolean isSuccess() {
         return this.resultCode == 0;
      }
   }
}
