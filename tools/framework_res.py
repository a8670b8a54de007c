#!/usr/bin/env python3
"""Make an aapt-1-readable framework apk from a Robolectric android-all jar.

Usage: python3 tools/framework_res.py <android-all.jar> <out.apk>

Debian's aapt 1 cannot link against the API 35 framework resources.arsc because
newer aapt2 writes RES_TABLE_TYPE_TYPE chunks with 16-bit (FLAG_OFFSET16) or
sparse (FLAG_SPARSE) offset tables and compact 8-byte entries (FLAG_COMPACT).
This script rewrites every type chunk into a dense table of 32-bit offsets with
full ResTable_entry + Res_value entries (map entries are copied verbatim) and
fixes all chunk sizes. It also drops the extra "staged API" package chunks that
reuse package id 0x01 (aliases of finalized ids, plus a few unreleased attrs with
non-final 0x01b7xxxx ids) together with the staged-alias chunk 0x0206 that maps
them, and any overlayable (0x0204/0x0205) or unknown chunk. Output: a zip with
resources.arsc (stored) and the jar's AndroidManifest.xml (aapt -I requires it).
Resource ids are unchanged, so R values match what Robolectric loads.
"""
import struct
import sys
import zipfile

NO_ENTRY = 0xFFFFFFFF
KEEP_IN_PACKAGE = (0x0001, 0x0201, 0x0202, 0x0203)  # pools, type, spec, library
dropped = {}  # chunk type -> count, reported on stderr


def chunks(buf, start, end):
    """Yield (type, header_size, bytes) for each chunk in buf[start:end]."""
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield typ, hsize, buf[start:start + size]
        start += size


def entry_bytes(c, pos):
    """Return one entry at c[pos:] as a full (non-compact) entry."""
    size, flags = struct.unpack_from('<HH', c, pos)
    if flags & 0x0008:  # FLAG_COMPACT: {u16 key; u16 flags (hi 8 = dataType); u32 data}
        data, = struct.unpack_from('<I', c, pos + 4)
        return struct.pack('<HHIHBBI', 8, flags & 0xF7, size, 8, 0, flags >> 8, data)
    if flags & 0x0001:  # FLAG_COMPLEX: ResTable_map_entry + count * ResTable_map (12 bytes)
        count, = struct.unpack_from('<I', c, pos + 12)
        return c[pos:pos + size + 12 * count]
    vsize, = struct.unpack_from('<H', c, pos + size)  # simple entry followed by Res_value
    return c[pos:pos + size + vsize]


def convert_type(c, hsize, spec_counts):
    """Rewrite a RES_TABLE_TYPE_TYPE chunk to a dense uint32 offset table."""
    tid, flags, _, count, start = struct.unpack_from('<BBHII', c, 8)
    if flags & 0x01:  # FLAG_SPARSE: (u16 index, u16 offset/4) pairs
        pairs = struct.unpack_from('<%dH' % (2 * count), c, hsize)
        offsets = {pairs[i]: pairs[i + 1] * 4 for i in range(0, len(pairs), 2)}
    elif flags & 0x02:  # FLAG_OFFSET16: u16 offset/4, 0xFFFF = none
        offsets = {i: o * 4 for i, o in enumerate(struct.unpack_from('<%dH' % count, c, hsize))
                   if o != 0xFFFF}
    else:
        offsets = {i: o for i, o in enumerate(struct.unpack_from('<%dI' % count, c, hsize))
                   if o != NO_ENTRY}
    n = max(spec_counts.get(tid, 0), count if not flags & 0x01 else 0,
            max(offsets, default=-1) + 1)
    table, body, seen = [NO_ENTRY] * n, bytearray(), {}
    for i in sorted(offsets):
        old = offsets[i]
        if old not in seen:  # keep sharing of identical offsets
            seen[old] = len(body)
            body += entry_bytes(c, start + old)
        table[i] = seen[old]
    header = bytearray(c[:hsize])
    start = hsize + 4 * n
    struct.pack_into('<HHIBBHII', header, 0, 0x0201, hsize, start + len(body),
                     tid, flags & ~0x03, 0, n, start)
    return bytes(header) + struct.pack('<%dI' % n, *table) + body


def convert_package(c, hsize):
    """Convert a package's type chunks, drop chunks aapt 1 rejects, fix pool offsets."""
    type_off, _, key_off = struct.unpack_from('<III', c, 268)
    out, spec_counts, pos = bytearray(c[:hsize]), {}, hsize
    for typ, hs, sub in chunks(c, hsize, len(c)):
        old = pos
        pos += len(sub)
        if typ == 0x0202:
            spec_counts[sub[8]] = struct.unpack_from('<I', sub, 12)[0]
        elif typ == 0x0201:
            sub = convert_type(sub, hs, spec_counts)
        elif typ not in KEEP_IN_PACKAGE:
            dropped[typ] = dropped.get(typ, 0) + 1
            continue
        if old == type_off:
            struct.pack_into('<I', out, 268, len(out))
        if old == key_off:
            struct.pack_into('<I', out, 276, len(out))
        out += sub
    struct.pack_into('<I', out, 4, len(out))
    return bytes(out)


def convert_table(arsc):
    typ, hsize, size, _ = struct.unpack_from('<HHII', arsc, 0)
    assert typ == 0x0002, 'not a resource table'
    out, ids = bytearray(arsc[:hsize]), set()
    for typ, hs, c in chunks(arsc, hsize, size):
        if typ == 0x0200:
            pid, = struct.unpack_from('<I', c, 8)
            if pid in ids:  # staged-API package reusing the id: aliases of finalized ids
                name = 'package 0x%02x (staged API)' % pid
                dropped[name] = dropped.get(name, 0) + 1
                continue
            ids.add(pid)
            c = convert_package(c, hs)
        elif typ != 0x0001:
            dropped[typ] = dropped.get(typ, 0) + 1
            continue
        out += c
    struct.pack_into('<II', out, 4, len(out), len(ids))
    return bytes(out)


def main(jar, apk):
    with zipfile.ZipFile(jar) as z:
        arsc = convert_table(z.read('resources.arsc'))
        manifest = z.read('AndroidManifest.xml') if 'AndroidManifest.xml' in z.namelist() else None
    with zipfile.ZipFile(apk, 'w') as z:
        if manifest is not None:
            z.writestr('AndroidManifest.xml', manifest, zipfile.ZIP_DEFLATED)
        z.writestr('resources.arsc', arsc, zipfile.ZIP_STORED)
    for typ, n in sorted(dropped.items(), key=str):
        print('dropped %d x %s' % (n, typ if isinstance(typ, str) else 'chunk 0x%04x' % typ),
              file=sys.stderr)


if __name__ == '__main__':
    if len(sys.argv) != 3:
        sys.exit(__doc__.split('\n\n')[1])
    main(sys.argv[1], sys.argv[2])
