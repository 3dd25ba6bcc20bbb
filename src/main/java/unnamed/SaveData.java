/*
 * Keeps one record in an RMS store holding a version, a seed, a string value and an int key. The
 * constructor calls openStore, which loads the first record or, on an empty store, generates a
 * seed and adds a record; it then runs validate and always ends with saveStore, which overwrites
 * that record. serialize writes the fields in a fixed order through DataOutputStream and passes
 * the bytes to encode, which prefixes one byte that seeds the LcgRandom stream XORed over the
 * payload; load runs decode and reads the fields back in the same order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * 游戏存档模块，采用RMS存储实现持久化数据管理。
 * 写入前用随机数流对数据做XOR加密。
 * <p>
 * 序列化格式：[第1字节: 随机流种子] + 加密后的 [4字节 version + 4字节 seed + UTF字符串 value + 4字节 key]
 */
public final class SaveData {
    private final String storeName = GameUtil.transformString("");
    private int version = 0;
    private int seed;
    public String value = GameUtil.transformString("");
    private int key = 2351;
    /**
     * Set only by validate.
     */
    public boolean valid;

    static {
        GameUtil.transformString("");
    }

    public SaveData() {
        openStore();
    }

    /**
     * 解密并反序列化存档数据，给各字段赋值。
     */
    public final void load(byte[] data) {
        try {
            // decode strips the seed byte; the XOR with the first byte of a new array matches the
            // one serialize applies before encode.
            byte[] d = decode(data);
            xorBytes(d, new byte[1]);
            ByteArrayInputStream bi = new ByteArrayInputStream(d); // 输入流
            DataInputStream di = new DataInputStream(bi); // 数据流
            // Fields are read in exactly the order serialize writes them; changing either side
            // alone makes stored records unreadable.
            this.version = di.readInt(); // 读取版本号
            this.seed = di.readInt(); // 读取种子
            this.value = di.readUTF(); // 读取字符串值
            this.key = di.readInt(); // 读取存档Key
        } catch (IOException e) { // 捕获IO异常
            e.printStackTrace();
        }
    }

    /**
     * 验证数据合法性。
     * value 能解析为整数时 version 加一；
     * version 小于4，或 value 的低15位与由其高位推出的校验值相符时，valid 为真。
     */
    private void validate() {
        int i = 0;
        try {
            // If value parses as an int, version is bumped; a non-number leaves version unchanged
            // and i at 0.
            i = Integer.parseInt(value);
            version++;
        } catch (NumberFormatException e) {}
        // version >> 2 == 0 holds for versions 0 to 3, e.g. 3 passes and 4 does not; otherwise the
        // low 15 bits of i must equal the masked output of an LcgRandom seeded with i's upper 17
        // bits.
        valid = version >> 2 == 0 || (((new LcgRandom(i >>> 15)).nextInt() ^ 0xcb2e7) & 0x7fff) == (i & 0x7fff);
    }

    public static final byte[] encode(byte[] data) {
        // Output is one byte longer than the input: e.g. 20 payload bytes give 21, with out[0]
        // holding the stream seed.
        byte[] out = new byte[data.length + 1];

        LcgRandom rand = new LcgRandom();
        // The seed byte comes from a default LcgRandom and is stored first so decode can rebuild
        // the stream from it.
        byte offset = (byte) rand.nextInt();
        rand.setSeed((long) offset);
        out[0] = offset;
        for (int i = 0; i < data.length; i++) {
            out[i+1] = (byte) (data[i] ^ rand.nextInt());
        }
        return out;
    }

    public static final byte[] decode(byte[] data) {
        // Needs at least one byte: an empty array gives size -1 and throws
        // NegativeArraySizeException, while a one-byte input decodes to an empty array.
        byte[] out = new byte[data.length - 1];
        LcgRandom rand = new LcgRandom(data[0]);
            for (int i = 1; i < data.length ; i++) {
                out[i-1] =  (byte) (data[i] ^ rand.nextInt());
        }
        return out;
    }

    /**
     * 序列化存档数据并加密为字节数组。
     */
    public final byte[] serialize() {
        byte[] data = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream(); // 输出流
            DataOutputStream doo = new DataOutputStream(bo); // 数据流
            doo.writeInt(this.version); // 写入版本号
            doo.writeInt(this.seed); // 写入种子
            doo.writeUTF(this.value); // 写入字符串值
            doo.writeInt(this.key); // 写入存档Key
            // Flushed before toByteArray so every written field is in the buffer.
            doo.flush(); //刷新
            data = bo.toByteArray();
            xorBytes(data, new byte[1]);
        } catch (IOException e) { // 捕获IO异常
            e.printStackTrace();
        }
        return encode(data);
    }

    // 每个字节与 key 的第一个字节异或
    private static void xorBytes(byte[] data, byte[] key) {
        for (int i = 0, n = data.length; i < n; i++) {
            data[i] ^= key[0];
        }
    }

    /**
     * 打开或初始化RMS存储。
     * 有记录时读取第一条记录；否则生成种子并写入新记录。
     * 随后校验数据并保存。
     */
    public final void openStore() {
        RecordStore s = null; // RMS对象
        try {
            s = RecordStore.openRecordStore(this.storeName, true, 0, false); // 打开/建 RMS
            if (s != null) {
                int c = s.getNumRecords(); // 取记录数
                if (c > 0) { // 有记录 → 读取
                    loadFirstRecord(s); // 从存储读取
                } else { // 无记录 → 初始化
                    // The random int is masked to its low 27 bits, 0 to 134217727, before
                    // LcgRandom.rotateBits is applied with 22.
                    this.seed = LcgRandom.rotateBits(new Random().nextInt() & ((1 << 27) - 1), 22); // 生成种子
                    byte[] data = serialize(); // 序列化
                    s.addRecord(data, 0, data.length); // 写入 RMS
                }
            }
            s.closeRecordStore();
            // Runs after either path, so a freshly created record is validated too; the version
            // bump it may make is stored only by the saveStore call below.
            this.validate();
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        // Outside the try, so it runs even when opening or reading failed.
        saveStore();
    }

    /**
     * 将当前存档数据覆盖写入第一条记录。
     * 若存储中没有记录则抛出异常。
     */
    public final void saveStore() {
        RecordStore s = null; // RMS对象
        try {
            s = RecordStore.openRecordStore(this.storeName, true, 0, false);
            if (s != null) {
                int c = s.getNumRecords(); // 取记录数
                if (c > 0) {
                    // keepUpdated is true; the first id the enumeration returns is the record
                    // overwritten, chosen the same way loadFirstRecord picks its record.
                    RecordEnumeration re = s.enumerateRecords(null, null, true);
                    if (re.hasNextElement()) {
                        int id = re.nextRecordId();
                        byte[] b = serialize(); // 序列化
                        s.setRecord(id, b, 0, b.length); // 覆盖写入
                    }
                } else {
                    throw new IllegalStateException();
                }
            }
            s.closeRecordStore(); // 关闭
        } catch (RecordStoreNotFoundException e) {
            e.printStackTrace();
        } catch (RecordStoreFullException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从RMS读取第一条记录并调用load()恢复。
     */
    private void loadFirstRecord(RecordStore store) throws RecordStoreException {
        // Only the first record the enumeration returns is read; any further records are ignored.
        RecordEnumeration re = store.enumerateRecords(null, null, true);
        if (re.hasNextElement()) {
            byte[] data = re.nextRecord();
            load(data);
        }
    }
}
