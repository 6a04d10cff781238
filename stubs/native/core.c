/*
 * Stands in for the product's native library (libixvevio), which cannot be had: this file only
 * makes sure the library exists, so NativeLoader can load it. The natives of each area sit in
 * the other files of this folder.
 */
int ixvevio_core_loaded(void) { return 1; }
