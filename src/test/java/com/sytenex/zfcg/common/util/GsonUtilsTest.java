/*
 * Plain JUnit tests of GsonUtils: a JSON array to JsonBean objects and back, one object read from
 * a file, and each file read closing its file. TemporaryFolder gives every test a fresh directory
 * and deletes it afterwards.
 */
package com.sytenex.zfcg.common.util;

import com.sytenex.zfcg.common.bean.JsonBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GsonUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two provinces: the first has one city with two areas, the second an empty city list. The
     * same text is also the expected output of listToJsonArray, so key order and the lack of
     * whitespace must match exactly.
     */
    private static final String PROVINCES = "[{\"name\":\"江苏省\",\"cityList\":[{\"name\":\"南京市\",\"area\":[\"玄武区\",\"秦淮区\"]}]},"
            + "{\"name\":\"浙江省\",\"cityList\":[]}]";

    @Test
    public void arrayElementsBecomeBeansAndBack() {
        ArrayList<JsonBean> provinces = GsonUtils.jsonToArrayList(PROVINCES, JsonBean.class);
        assertEquals(2, provinces.size());
        assertEquals("南京市", provinces.get(0).getCityList().get(0).getName());
        assertEquals("秦淮区", provinces.get(0).getCityList().get(0).getArea().get(1));
        assertEquals("浙江省", provinces.get(1).getName());
        // Each element is written by its own class.
        assertEquals(PROVINCES, GsonUtils.listToJsonArray(provinces));
        // Passing the same beans typed as a List must give the same text.
        assertEquals(PROVINCES, GsonUtils.listToJsonArray((java.util.List<JsonBean>) provinces));
    }

    @Test
    public void fileIsReadAcrossLinesOrGivesNull() throws Exception {
        File file = folder.newFile("user.json");
        // The newline inside the object checks that the reader joins lines before parsing.
        Files.write(file.toPath(), "{\"name\":\n\"江苏省\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("江苏省", GsonUtils.getJsonObject(file, JsonBean.class).getName());
        assertNull(GsonUtils.getJsonObject(new File(folder.getRoot(), "missing.json"), JsonBean.class));
    }

    @Test
    public void eachReadClosesItsFile() throws Exception {
        File file = folder.newFile("user.json");
        Files.write(file.toPath(), "{\"name\":\"江苏省\"}".getBytes(StandardCharsets.UTF_8));
        // /proc/self/fd lists this process's open file descriptors and exists only on Linux. Fifty
        // reads that each leaked a descriptor would add 50, so a bound of 25 leaves room for
        // unrelated descriptors.
        File descriptors = new File("/proc/self/fd");
        int open = descriptors.list().length;
        for (int i = 0; i < 50; i++) {
            GsonUtils.getJsonObject(file, JsonBean.class);
        }
        assertTrue(descriptors.list().length < open + 25);
    }
}
