/*
 * Static settings for the face SDK: the license ID, the license file name and the registration
 * group.
 */
package com.sytenex.zfcg.face;

public class Config {

    public static String licenseID = "YOUR_FACE_LICENSE_ID";

    public static String licenseFileName = "YOUR_FACE_LICENSE_FILE";

    public static String groupID = "zfcg";
}
