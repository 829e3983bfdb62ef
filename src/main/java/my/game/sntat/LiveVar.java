/*
 * Holds the app's shared in-memory state: snapshots of admin rooms, all rooms and room messages, a
 * counter list, and a map of cancellable tasks keyed by a timestamp. A snapshot list is never
 * edited in place. Each change appends a new IndexedListHolder. Readers take the holder that
 * ListAccess.getFromEnd returns for -1, raise its count while they iterate, and lower it
 * afterwards. cleanLiveVar later prunes old holders, keeping at most 20, and drops tasks whose
 * Disposable is already disposed. Only the counter list is guarded by a lock.
 */
package my.game.sntat;

import io.reactivex.rxjava3.disposables.Disposable;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lists.ListAccess;
import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Entity.AllRooms;
import my.game.sntat.Entity.Compteur;
import my.game.sntat.Entity.MessageRm;

public class LiveVar {

    /***compteurList: Liste des Compteurs**/
    private static final Object lockcompteurList = new Object();
    /**
     * Replaced as a whole by setCompteurList; the lock guards only the swap and read of this
     * reference, not the list's contents.
     */
    static List<Compteur> compteurList = new ArrayList<>();

    /***listManagersadminRoomList: Liste des AdminRooms**/
    static List<IndexedListHolder> listManagersadminRoomList = new ArrayList<>();

    /***listManagersallRoomsList: Liste des AllRooms**/
    static List<IndexedListHolder> listManagersallRoomsList = new ArrayList<>();

    /***listManagersmessageRmList: Liste des MessageRm**/
    static List<IndexedListHolder> listManagersmessageRmList = new ArrayList<>();

    /**
     * disposableTaskInfoList: Liste de notre taches enregistree selon la clee
     **/
    public static Map<Long, DisposableTaskInfo> disposableTaskInfoList = new HashMap<>();

    /**
     * A positive count marks a holder as still being read; deleteInList keeps it and every holder
     * whose id is not below it.
     */
    private static boolean isCountPositive(IndexedListHolder i) {
        return i.getCount() > 0;
    }

    /**
     * idBelow, idBelowTrim and idBelowCount apply the same test, id strictly below k; deleteInList
     * uses one per pruning step.
     */
    private static boolean idBelow(int k, IndexedListHolder i) {
        return i.id < k;
    }

    private static boolean idBelowTrim(int k, IndexedListHolder i) {
        return i.id < k;
    }

    private static boolean idBelowCount(int k, IndexedListHolder i) {
        return i.id < k;
    }

    /**
     * Two messages count as the same when their idMessage values are equal; addMessageRmList uses
     * this to skip duplicates.
     */
    static boolean isSameKey(MessageRm m, MessageRm x) {
        return x.idMessage.equals(m.idMessage);
    }

    //this methode dispose and remove the task registered under the key
    public static void diposeTask(long key) {
        // Cancels the task stored under the key, then removes the entry; a missing key only
        // removes nothing, and if cancel throws, the exception is swallowed and the entry stays in
        // the map.
        try {
            DisposableTaskInfo i = disposableTaskInfoList.get(key);
            if (i != null) {
                i.cancel();
            }
            disposableTaskInfoList.remove(key);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first admin room in the latest snapshot whose idRoom equals the argument, or
     * null when there is no snapshot or no match.
     */
    public static AdminRoom getAdminRoomByUserId(String iduser) {
        if (!listManagersadminRoomList.isEmpty()) {
            IndexedListHolder i = (IndexedListHolder) ListAccess.getFromEnd(listManagersadminRoomList, -1);
            // Raising the count keeps deleteInList from pruning this holder while the loop runs;
            // both exits lower it again.
            i.setCount(i.getCount() + 1);
            for (AdminRoom adminRoom : (List<AdminRoom>) i.items) {
                if (adminRoom.idRoom.equals(iduser)) {
                    i.setCount(i.getCount() - 1);
                    return adminRoom;
                }
            }
            i.setCount(i.getCount() - 1);
        }
        return null;
    }

    //this methode dispose and remove the tasks registered under both keys
    public static void diposeTask(long key, long x) {
        // Works like the one-key version applied to key and then to x; if handling key throws, x
        // is left untouched.
        try {
            DisposableTaskInfo i = disposableTaskInfoList.get(key);
            if (i != null) {
                i.cancel();
            }
            disposableTaskInfoList.remove(key);
            i = disposableTaskInfoList.get(x);
            if (i != null) {
                i.cancel();
            }
            disposableTaskInfoList.remove(x);
        } catch (Exception e) {
        }
    }

    /**
     * The first argument is compared with idRoom and the second with idUser; both must match.
     */
    public static AdminRoom getAdminRoomByUserId(String iduser, String idroom) {
        if (!listManagersadminRoomList.isEmpty()) {
            IndexedListHolder i = (IndexedListHolder) ListAccess.getFromEnd(listManagersadminRoomList, -1);
            i.setCount(i.getCount() + 1);
            for (AdminRoom adminRoom : (List<AdminRoom>) i.items) {
                if (adminRoom.idRoom.equals(iduser) && adminRoom.idUser.equals(idroom)) {
                    i.setCount(i.getCount() - 1);
                    return adminRoom;
                }
            }
            i.setCount(i.getCount() - 1);
        }
        return null;
    }

    /**
     * Registers a task under its timestamp; adding a second task with the same timestamp replaces
     * the earlier entry without cancelling it.
     */
    public static void addDisposableTaskInfo(Disposable disposable, Long timstamps) {
        DisposableTaskInfo disposableTaskInfo = new DisposableTaskInfo(disposable, timstamps);
        disposableTaskInfoList.put(timstamps, disposableTaskInfo);
    }

    /**
     * Publishes a new message snapshot: it copies the latest holder's list, appends the message
     * unless its idMessage is already there, keeps only the last 100, and appends a holder for the
     * result.
     */
    public static void addMessageRmList(MessageRm message) {
        if (!listManagersmessageRmList.isEmpty()) {
            IndexedListHolder r = (IndexedListHolder) ListAccess.getFromEnd(listManagersmessageRmList, -1);
            // The count is raised only around the clone, because the later steps work on the copy.
            r.setCount(r.getCount() + 1);
            ArrayList<MessageRm> messageRms = (ArrayList<MessageRm>) r.items;
            List<MessageRm> messageRmTmp = (ArrayList<MessageRm>) messageRms.clone();
            r.setCount(r.getCount() - 1);
            // A duplicate idMessage adds nothing, and no new snapshot is published.
            if (messageRmTmp.stream().noneMatch(x -> isSameKey(message, x))) {
                messageRmTmp.add(message);
                // Keeps the newest 100: with 100 held plus the new one, size is 101, so skip(1)
                // drops the oldest; at 40 entries max(0, -60) is 0 and nothing is skipped.
                List<MessageRm> trimmedList = messageRmTmp.stream().skip(Math.max(0, messageRmTmp.size() - 100)).collect(Collectors.toList());
                IndexedListHolder indexedListHolderNew = new IndexedListHolder(trimmedList);
                listManagersmessageRmList.add(indexedListHolderNew);
            }
        } else {
            // With no snapshot yet, the message starts a one-item list without the duplicate check
            // or the trim.
            List<MessageRm> messageRmsNew = new ArrayList<>();
            messageRmsNew.add(message);
            IndexedListHolder indexedListHolderNew = new IndexedListHolder(messageRmsNew);
            listManagersmessageRmList.add(indexedListHolderNew);
        }
    }

    /**
     * Each setter appends a new holder for the given list; older holders stay until deleteInList
     * prunes them.
     */
    public static void setAdminRoomList(List<AdminRoom> adminRoomList) {
        IndexedListHolder indexedListHolderMessageRmList = new IndexedListHolder(adminRoomList);
        listManagersadminRoomList.add(indexedListHolderMessageRmList);
    }

    public static void setAllRoomsList(List<AllRooms> allRoomsList) {
        IndexedListHolder i = new IndexedListHolder(allRoomsList);
        listManagersallRoomsList.add(i);
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it are visible through
     * getCompteurList.
     */
    public static void setCompteurList(List<Compteur> list) {
        synchronized (lockcompteurList) {
            compteurList = list;
        }
    }

    public static void setMessageRmList(List<MessageRm> messageRmsNew) {
        IndexedListHolder indexedListHolderMessageRmList = new IndexedListHolder(messageRmsNew);
        listManagersmessageRmList.add(indexedListHolderMessageRmList);
    }

    /**
     * Prunes each snapshot list, then removes tasks whose Disposable is disposed; tasks that are
     * still live stay registered.
     */
    public static void cleanLiveVar() {
        deleteInList(listManagersadminRoomList);
        deleteInList(listManagersallRoomsList);
        deleteInList(listManagersmessageRmList);
        deleteInDisposableTaskList();
    }

    public static void deleteInDisposableTaskList() {
        try {
            // Iterating a copy of the keys lets entries be removed from the map during the loop.
            List<Long> timestampsToRemove = new ArrayList<>(disposableTaskInfoList.keySet());
            for (Long r : timestampsToRemove) {
                // The per-key try keeps one bad entry, such as a null value, from stopping the
                // rest of the sweep.
                try {
                    DisposableTaskInfo disposableTaskInfo = disposableTaskInfoList.get(r);
                    if (disposableTaskInfo.disposable.isDisposed()) {
                        disposableTaskInfoList.remove(r);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    //supprime les anciennes listes qui ne sont plus lues, en gardant au plus les 20 dernieres
    private static void deleteInList(List<IndexedListHolder> indexedListHolderLiisst) {
        try {
            if (!indexedListHolderLiisst.isEmpty()) {
                // The first holder in list order with a positive count is taken as the oldest one
                // still being read, and every holder with a lower id is removed.
                Optional<IndexedListHolder> indexedListHolderOP = indexedListHolderLiisst.stream()
                        .filter(holder -> isCountPositive(holder)).findFirst();
                if (indexedListHolderOP.isPresent()) {
                    IndexedListHolder indexedListHolder = indexedListHolderOP.get();
                    int id = indexedListHolder.id;
                    indexedListHolderLiisst.removeIf(holder -> idBelow(id, holder));
                } else {
                    // When no holder is being read, every holder whose id is below the last
                    // holder's id is removed; with ascending ids, only the last holder remains.
                    IndexedListHolder indexedListHolder = indexedListHolderLiisst.get(indexedListHolderLiisst.size() - 1);
                    int id = indexedListHolder.id;
                    indexedListHolderLiisst.removeIf(holder -> idBelowTrim(id, holder));
                }

                // Caps the list at 20: with 25 holders with ids 1 to 25 in order, get(5) has id 6,
                // so ids 1 to 5 are removed and 20 remain.
                if (indexedListHolderLiisst.size() > 20) {
                    IndexedListHolder indexedListHolderSLast20Index = indexedListHolderLiisst.get(indexedListHolderLiisst.size() - 20);
                    int idlast20 = indexedListHolderSLast20Index.id;
                    indexedListHolderLiisst.removeIf(holder -> idBelowCount(idlast20, holder));
                }
            }
        } catch (Exception ex) {
        }
    }

    public static AllRooms getAllRoomsById(String idRoom) {
        if (!listManagersallRoomsList.isEmpty()) {
            IndexedListHolder i = (IndexedListHolder) ListAccess.getFromEnd(listManagersallRoomsList, -1);
            i.setCount(i.getCount() + 1);
            for (AllRooms allRooms : (List<AllRooms>) i.items) {
                if (allRooms.idRoom.equals(idRoom)) {
                    i.setCount(i.getCount() - 1);
                    return allRooms;
                }
            }
            i.setCount(i.getCount() - 1);
        }
        return null;
    }

    /**
     * Marks stale rooms in the latest all-rooms snapshot, then returns a shallow copy of that
     * list; with no snapshot, it returns an empty list.
     */
    public static List<AllRooms> getAllRoomsList() {
        List<AllRooms> allRoomsRes = new ArrayList<>();
        if (!listManagersallRoomsList.isEmpty()) {
            IndexedListHolder i = (IndexedListHolder) ListAccess.getFromEnd(listManagersallRoomsList, -1);
            i.setCount(i.getCount() + 1);
            LocalDateTime date_now = LocalDateTime.now();
            // This aliases the snapshot's own list, so the numberOnline changes below affect the
            // room objects every reader sees.
            allRoomsRes = (List<AllRooms>) i.items;
            for (AllRooms x : allRoomsRes) {
                LocalDateTime createdLocalDateTime = null;
                try {
                    // If updatedAt does not parse with Utils.formatterEN, it is parsed again after
                    // passing through Utils.stringNumberUnifier.
                    createdLocalDateTime = LocalDateTime.parse(x.updatedAt, Utils.formatterEN);
                } catch (Exception e) {
                    createdLocalDateTime = LocalDateTime.parse(Utils.stringNumberUnifier(x.updatedAt), Utils.formatterEN);
                }
                // Rooms created more than 5 minutes before now get "-" as numberOnline.
                if (date_now.minusMinutes(5).isAfter(createdLocalDateTime)) {
                    // An updatedAt 6 minutes old lies before now minus 5 and gets "-"; one exactly
                    // 5 minutes old does not, since isAfter is strict.
                    x.numberOnline = "-";
                }
            }
            i.setCount(i.getCount() - 1);
        }
        // The returned list is new, but it holds the same room objects as the snapshot.
        return (ArrayList<AllRooms>) ((ArrayList<AllRooms>) allRoomsRes).clone();
    }

    /**
     * Returns the stored list itself, not a copy, so callers use it outside the lock.
     */
    public static List<Compteur> getCompteurList() {
        synchronized (lockcompteurList) {
            return compteurList;
        }
    }

    /**
     * Collects, in snapshot order, the messages in the latest snapshot whose idRoom equals roomId;
     * the result is a new list, empty when there is no snapshot or no match.
     */
    public static List<MessageRm> getMessageRoomByIdRoom(String roomId) {
        List<MessageRm> r = new ArrayList<>();
        if (!listManagersmessageRmList.isEmpty()) {
            IndexedListHolder i = (IndexedListHolder) ListAccess.getFromEnd(listManagersmessageRmList, -1);
            i.setCount(i.getCount() + 1);
            for (int it = 0; it < i.items.size(); it++) {
                if (((MessageRm) i.items.get(it)).idRoom.equals(roomId)) {
                    r.add((MessageRm) i.items.get(it));
                }
            }
            i.setCount(i.getCount() - 1);
        }
        return (ArrayList<MessageRm>) ((ArrayList<MessageRm>) r).clone();
    }

    /**
     * Drops every message snapshot by replacing the list; the next addMessageRmList then takes the
     * empty branch.
     */
    public static void initListManagersmessageRmList() {
        listManagersmessageRmList = new ArrayList<>();
    }
}
