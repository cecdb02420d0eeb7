/*
 * Keeps sound and vibration flags and three unlock levels in the record store "Digeebird2" as
 * records 1 (sound), 2 (vibration) and 3 (levels). readParamsFromDB loads them, and when the store
 * holds fewer than three records it resets to defaults and writes them instead. saveParamsToDB
 * chooses between appending and overwriting by the record count, through the shared dbFlag. Every
 * storage exception is caught and ignored.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

class GameParam {

	public boolean soundoff;
	public boolean vibrationoff;
	public int unlocklevel = 1;
	public int unlocklevel1 = 1;
	public int unlocklevel2 = 1;

	boolean dbFlag;

	/**
	 * Writes the three levels as big-endian ints, 12 bytes in all. Returns null if writing fails.
	 */
	byte[] compressToByte() {
		byte[] arr = null;

		ByteArrayOutputStream out1 = null;
		DataOutputStream out = null;

		try {
			out1 = new ByteArrayOutputStream();
			out = new DataOutputStream(out1);

			out.writeInt(unlocklevel);
			out.writeInt(unlocklevel1);
			out.writeInt(unlocklevel2);

			arr = out1.toByteArray();

		} catch (Exception e) {
			
		} finally {
			try {
				out.close();
			} catch (Exception e) {
				
			}
			try {
				out1.close();
			} catch (Exception e) {
			}
		}
		return arr;
	}

	/**
	 * Reads the ints back in the same order as compressToByte. If the array is too short, a field
	 * that cannot be read keeps its previous value.
	 */
	void expandToVars(byte[] arr) {

		DataInputStream in = null;
		try {
			in = new DataInputStream(new ByteArrayInputStream(arr));
			unlocklevel = in.readInt();
			unlocklevel1 = in.readInt();
			unlocklevel2 = in.readInt();
			
		} catch (Exception e) {

		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * When dbFlag is set the bytes are appended and the id is ignored; otherwise record id is
	 * overwritten in place.
	 */
	private void insertData(RecordStore db, byte[] arr, int id) {

		try {
			if (dbFlag) {
				db.addRecord(arr, 0, arr.length);
			} else {
				db.setRecord(id, arr, 0, arr.length);
			}

		} catch (RecordStoreNotFoundException e2) {

		} catch (Exception e1) {

		}

	}

	public void saveSettings() {

		saveParamsToDB(false);

	}

	public void saveParamsToDB() {
		saveParamsToDB(true);
	}

	public void saveParamsToDB(boolean whole) {
		byte[] arr = new byte[1];
		try {
			RecordStore db = RecordStore.openRecordStore(
					"Digeebird2", true);
			int count = db.getNumRecords();
			// In a new, empty store, the three appends below receive record IDs 1, 2 and 3 in
			// order, which are the IDs readParamsFromDB later reads.
			if (count < 3) {// new record is to be added

				dbFlag = true;

			}

			else {

				dbFlag = false;

			}

			// One byte per flag: 1 means the feature is on, and any other value is read back as
			// off.
			if (!soundoff)
				arr[0] = 1;
			else
				arr[0] = 0;
			insertData(db, arr, 1);// sound

			if (!vibrationoff)
				arr[0] = 1;
			else
				arr[0] = 0;
			insertData(db, arr, 2);// vibration

			// saveSettings passes false, leaving record 3 untouched once the store holds it.
			if (whole || dbFlag) {
				arr = compressToByte();
				insertData(db, arr, 3);
			}

			db.closeRecordStore();

		} catch (Exception e) {

		}

	}

	public void readParamsFromDB() {
		try {

			RecordStore db = RecordStore.openRecordStore("Digeebird2",
					true);
			int count = db.getNumRecords();
			// Under three records counts as a first run: defaults are set and written out,
			// including the levels record.
			if (count < 3) {
				db.closeRecordStore();

				initParam();

				saveParamsToDB();

				return;
			}

			byte[] arr = db.getRecord(1);// sound

			if (arr[0] == 1)
				soundoff = false;
			else
				soundoff = true;

			arr = db.getRecord(2);// vibration

			if (arr[0] == 1)
				vibrationoff = false;
			else
				vibrationoff = true;

			arr = db.getRecord(3);// compressed unlock levels
			expandToVars(arr);

			db.closeRecordStore();

		} catch (Exception e) {
			
		}
	}

	public void defaultParam() {// what ever default values that are to be set
		
	}

	public void initParam() {
		defaultParam();
		// default settings
		soundoff = false;
		vibrationoff = false;
	}
	
	public void setLevel(int level) {
		
	}

}
