/*
 * Fixes the keyframe type to PathData and the produced type to android.graphics.Path; only the
 * list is stored.
 */
package app.animation.keyframe;

import android.graphics.Path;

import java.util.List;

import app.animation.data.Keyframe;
import app.animation.model.PathData;

/**
 * Animation over PathData keyframes giving Path values.
 */
public class PathKeyframeAnimation extends KeyframeAnimation<PathData, Path> {

  public PathKeyframeAnimation(List<Keyframe<PathData>> keyframes) {
    super(keyframes);
  }
}
