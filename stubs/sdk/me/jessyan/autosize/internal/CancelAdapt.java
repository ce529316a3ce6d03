// Stand-in for AndroidAutoSize's CancelAdapt: marks an activity that keeps the unscaled density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
