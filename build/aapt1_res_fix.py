#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ in place into what Debian's aapt (v1) reads:
<id name=…/> becomes <item type="id" …/>, android:lStar (API 31) becomes a local attr under the
R field name that core's code reads, <macro> goes, an android: attr loses the format it may not
redefine, an attr repeated in one declare-styleable is kept once, and @id/ references in layouts become @+id/ (aapt v1 doesn't see ids declared later)."""
import os, re, sys

def fix_values(s):
    s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
    s = re.sub(r'<item name="android:lStar">[^<]*</item>', '', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r'<macro\b[^>]*>.*?</macro>', '', s, flags=re.S)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, s, flags=re.S)

def main(res):
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            t = fix_values(s) if values else re.sub(r'"@id/', '"@+id/', re.sub(r'\s(android|app):lStar="[^"]*"', '', s))
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)

if __name__ == '__main__':
    main(sys.argv[1])
