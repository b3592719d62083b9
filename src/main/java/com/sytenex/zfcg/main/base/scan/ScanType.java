/*
 * Gives each scan purpose a fixed integer code from 10 to 20, read back with getValue.
 */
package com.sytenex.zfcg.main.base.scan;

public enum ScanType {
    扫码查用户(10), 兑换机袋子机管理(11), 绑定垃圾袋扫码(12), 扫码补袋子(13), 绑定实体卡(14), 人工回收(15),
    设备编号(16), 商户扫码扣积分(17), 扫码追溯(18), 投递巡检(19), 订单扫码(20);

    private final int scanType;

    private ScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getValue() {
        return scanType;
    }
}
