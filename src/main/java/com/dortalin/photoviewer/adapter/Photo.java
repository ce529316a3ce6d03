/*
 * Pairs each url with state for its page: a view and a zoom flag. from makes one Photo per url in
 * list order, with view null and isScaled false.
 */
package com.dortalin.photoviewer.adapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

class Photo {
  final String url;
  PhotoView view;
  boolean isScaled;

  private Photo(String url) {
    this.url = url;
  }

  static List<Photo> from(List<String> urls) {
    List<Photo> photos = new ArrayList<>();
    for (String url : urls) {
      photos.add(new Photo(url));
    }
    return photos;
  }
}
