#!/usr/bin/env python3
"""Pins each resource that src/main/res defines and R.java names to R.java's id.

R.java (src/main/java/com/norrano/news/R.java) is the first commit's record of the
resource ids; it stays out of the compile, and aapt writes the R that is compiled.
This writes res/values/public.xml (and res/values/ids.xml for ids that only a
layout's @+id creates, which aapt needs declared before it pins them).
Run from the project's root; the build runs it before aapt.
"""
import os, re

RES = 'src/main/res'
R_JAVA = 'src/main/java/com/norrano/news/R.java'
GENERATED = ('public.xml', 'ids.xml')
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'attr': 'attr', 'drawable': 'drawable'}


def r_ids():
    ids, cls = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'final class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cls not in (None, 'styleable'):
            ids[(cls, m.group(1))] = int(m.group(2), 0)
    return ids


def defined():
    found, plus_ids = set(), set()
    for d in sorted(os.listdir(RES)):
        kind = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(RES, d))):
            path = os.path.join(RES, d, f)
            name = f.split('.')[0]
            if kind != 'values':
                found.add((kind, name))
            if not f.endswith('.xml') or (kind == 'values' and f in GENERATED):
                continue
            text = open(path, encoding='utf-8').read()
            plus_ids.update(re.findall(r'@\+id/(\w+)', text))
            if kind == 'values':
                for tag, n in re.findall(r'<([\w-]+)\s[^>]*?name="([\w.]+)"', text):
                    if tag == 'item':
                        m = re.search(r'<item\s[^>]*?name="%s"[^>]*?type="(\w+)"|<item\s[^>]*?type="(\w+)"[^>]*?name="%s"'
                                      % (re.escape(n), re.escape(n)), text)
                        if m:
                            found.add((m.group(1) or m.group(2), n))
                    elif tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[tag], n))
    return found, plus_ids


def main():
    ids = r_ids()
    found, plus_ids = defined()
    extra = sorted(n for n in plus_ids if ('id', n) in ids and ('id', n) not in found)
    found.update(('id', n) for n in extra)
    rows = sorted((ids[(t, n.replace('.', '_'))], t, n) for t, n in found if (t, n.replace('.', '_')) in ids)
    values = os.path.join(RES, 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pin_ids.py -->\n<resources>\n')
        out.writelines('    <item type="id" name="%s"/>\n' % n for n in extra)
        out.write('</resources>\n')
    with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pin_ids.py from R.java -->\n<resources>\n')
        out.writelines('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v) for v, t, n in rows)
        out.write('</resources>\n')


if __name__ == '__main__':
    main()
