/*
 * Subclasses FileProvider unchanged, giving a separate class that a manifest can register as its
 * own provider.
 */
package com.lorrirel.mall.util;

import androidx.core.content.FileProvider;

public class TUIKitFileProvider extends FileProvider {
}
