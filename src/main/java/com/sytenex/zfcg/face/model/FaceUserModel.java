package com.sytenex.zfcg.face.model;

/**
 * One user registered with the face service.
 */
public class FaceUserModel {
}
